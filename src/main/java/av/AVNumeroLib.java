/*
 * Computes a numerology-style reading from a birth date and a target date, taking its text from
 * bundled resources. The constructor rejects target dates past a limit, derives a lucky index from
 * 1 to 9, then reads the matching resource line into number, color and direction fields. The
 * getters merge those fields into templates, and getDayMessage looks up a day's message using the
 * same index and the birth date. Class constants and every resource line read are XOR-decoded
 * before use, and the static flag changes how getDayMessage picks its message.
 */
package av;

import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Vector;

public class AVNumeroLib
{
    Calendar            birthDate;
    Calendar            targetDate;

    /**
     * Always 1 to 9 once constructed; it picks both the lucky entry line and the field used by
     * getDayMessage.
     */
    int                 luckyIndex;
    private String      luckyNumber;
    private String      luckyColor;
    private String      luckyDirection;

    public static boolean toggle = false;
    /**
     * Read by getDayMessage on every call, so setting it affects all instances.
     */
    public static boolean flag;

		/**
		 * Decoded once at class load; entries serve as resource paths (0, 3, 6), output templates
		 * (1, 2, 5) and, after a second decode, the date limit (4).
		 */
		private static final String[] strings = decodeStrings(
			"",
			"",
			"",
			"",
			"",
			"",
			""
		);

    // each character is XORed with a key that cycles over five values
    private static String[] decodeStrings(String... encoded)
    {
        String[] result = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++)
        {
            char[] chars = encoded[n].toCharArray();
            for (int i = 0; i < chars.length; i++)
            {
                int mask;
                // The key depends only on the character's position, so position 7 uses the same
                // mask as position 2.
                switch (i % 5)
                {
                    case 0:
                        mask = 41;
                        break;
                    case 1:
                        mask = 57;
                        break;
                    case 2:
                        mask = 108;
                        break;
                    case 3:
                        mask = 6;
                        break;
                    default:
                        mask = 91;
                        break;
                }
                chars[i] = (char) (chars[i] ^ mask);
            }
            // Interning lets equal decoded strings share one instance.
            result[n] = new String(chars).intern();
        }
        return result;
    }

    public AVNumeroLib(Calendar birthDate, Calendar targetDate)
    {
        String minUpdateDate = decode(strings[4]); 
        this.birthDate = birthDate;
        this.targetDate = targetDate;
                
        // The limit is compared as a yyyymmdd-style integer, so this order holds only because
        // toDateNumber zero-pads month and day.
        if (toDateNumber(this.targetDate) > Integer.parseInt(minUpdateDate))
            throw new IllegalArgumentException();
        // The index must exist before parseLuckyEntry, because readLuckyEntry searches for its
        // digit.
        this.luckyIndex = this.computeLuckyIndex();
        parseLuckyEntry();
    }

    private int computeLuckyIndex()
    {
    	int sum = (birthDate.get(Calendar.YEAR) % 100) + (birthDate.get(Calendar.MONTH) + 1) + birthDate.get(Calendar.DATE)
        + (targetDate.get(Calendar.YEAR) % 100) + (targetDate.get(Calendar.MONTH) + 1) + targetDate.get(Calendar.DATE)
        + targetDate.get(Calendar.DAY_OF_WEEK);
    
        // Folds the sum into 1 to 9: a sum of 45 gives 0 and becomes 9, while 46 gives 1.
        int ret = sum % 9;
        if (ret == 0)
            ret = 9;
        return ret;
    }

    private void parseLuckyEntry()
    {
        String entry = readLuckyEntry();
        // Cuts the chosen entry around the separator literal into number, then color and
        // direction.
        luckyNumber = entry.substring(0, entry.indexOf("")).trim();
        String numexp = entry.substring(entry.indexOf("")+1);

        luckyColor = numexp.substring(0,numexp.indexOf(""));
        luckyDirection = numexp.substring(numexp.indexOf("")+1);
    }

    private String readLuckyEntry()
    {
    	String luckyEntry = "";
        InputStreamReader dataIn = new InputStreamReader(this.getClass().getResourceAsStream(strings[3]));

        // Reading stops at the first line that decodes to empty, so a blank line ends the list.
        Vector vener = readLines(dataIn);
        for (int ni=0;ni<vener.size();ni++)
        {
           luckyEntry = vener.elementAt(ni).toString();
           // Returns the first line containing the index digit; if none matches, the last line
           // read is returned, or an empty string when there were no lines.
           if (luckyEntry.indexOf("" +luckyIndex) > -1)
                return luckyEntry;
        }
        return luckyEntry;
    }

    private Vector readLines(InputStreamReader iStream)
    {
        Vector result = new Vector();
        String line;
        while (!(line=readLine(iStream)).equals(""))
           result.addElement(line);
        // readLines closes the stream itself, so callers must not reuse it.
        close(iStream);

        return result;
    }

    private void close(InputStreamReader iStream)
    {
        try
        {
            iStream.close();
        }
        catch (Exception e)
        {
        }
    }

    private String readLine(InputStreamReader iStream)
    {
        String result = "";
        StringBuffer lineBuffer = new StringBuffer(result);
        try
        {
            int aByte = iStream.read();
            // End of stream and any read error both return an empty string, which readLines treats
            // as the end.
            if (aByte == -1)
                return "";
                
            while (aByte != -1 && aByte != '\n')
            {
                 lineBuffer.append((char)aByte);
                 aByte = iStream.read();
            }
        }
        catch (Exception e)
        {
            return "";
        }
        result = lineBuffer.toString().trim();
        return decode(result);
    }

    public String getLuckyNumber()
    {
        // Each getter fills its own template with the matching field parsed in the constructor.
        return formatText(strings[5], luckyNumber);
    }

    public String getLuckyDirection()
    {
        return formatText(strings[2], luckyDirection);
    }

    public String getLuckyColor()
    {
        return formatText(strings[1], luckyColor);
    }

    public String getDayMessage(String dayIndex)
    {

        InputStreamReader dataIn;
        
        boolean outToLeft = AVNumeroLib.flag;
        
        String entry = findLine(dayIndex);
    
        Vector vec = splitFields(entry);
        // luckyIndex runs from 1 to 9, so this selects field 0 to 8 of the day's line.
        int num = Integer.parseInt(vec.elementAt(luckyIndex-1).toString().trim());
    
        String tempLine="";
    
        Vector messages = new Vector();
        // A placeholder at slot 0 lets chapter numbers 1 to 6 index matching lines directly.
        messages.addElement(" ");
        dataIn = new InputStreamReader(this.getClass().getResourceAsStream(strings[0]));
    
        int base;
        while (true)
        {
            tempLine = readLine(dataIn);
            if (tempLine.equals(""))
            {
                base = birthDate.get(Calendar.YEAR);
                break;
            }
            if (tempLine.indexOf("" + num) < 0)
                continue;
            int pos = tempLine.indexOf(dayIndex);
            // When flag is set, the first line containing num ends the scan, and the position of
            // dayIndex in it replaces the birth year as the base; a chapter of 0 is then kept.
            if (outToLeft)
            {
                base = pos;
                break;
            }
            if ( pos >=0 )
                messages.addElement(tempLine);
        }
        close(dataIn);

        // Example: base 100, month index 2 and day 2 give 100 + 3 + 2 = 105, and 105 % 6 = 3, so
        // the third matching line is chosen.
        int chapter = (base + birthDate.get(Calendar.MONTH) + 1 + birthDate.get(Calendar.DATE)) % 6;
        if (!outToLeft && chapter == 0)
            chapter = 6;

        String choice = messages.elementAt(chapter).toString();
        // Keeps the text after the last comma, skipping the comma and the one character after it.
        choice = choice.substring(choice.lastIndexOf(',')+2);
        return choice;
    }

    private String findLine(String dayIndex)
    {
           String result="";
           InputStreamReader dataIn = new InputStreamReader(this.getClass().getResourceAsStream(strings[6]));
           
           Vector messages = readLines(dataIn);
           for (int i=0;i<messages.size();i++)
           {
              // Returns the first line containing dayIndex anywhere, or an empty string if none
              // does.
              int pos = messages.elementAt(i).toString().indexOf(dayIndex);
              if (pos >= 0)
                   return messages.elementAt(i).toString();
           }
           return result;
    }

    private Vector splitFields(String input)
    {
            Vector result = new Vector();
            // Drops everything up to and including the first separator, then collects each piece
            // between separators, with the remainder as the final field.
            String entry = input.substring(input.indexOf("")+1);
            int pos;
            while ((pos = entry.indexOf("")) >=0)
            {
                result.addElement(entry.substring(0,entry.indexOf("")));
                entry = entry.substring(entry.indexOf("")+1);
            }
            result.addElement(entry);
            return result;
    }

    private String formatText(String formatString, String entry)
    {
        int pos;
        int offset=0;
        StringBuffer buffer = new StringBuffer(formatString);
        while ((pos = formatString.indexOf("")) >= 0)
        {
            buffer.insert(offset+pos, entry);
            formatString = formatString.substring(formatString.indexOf("")+1);
            // Recomputes the offset because each insertion shifts later template positions in the
            // buffer by the entry's length.
            offset=buffer.toString().length()-formatString.length();
        }
        return buffer.toString().replace('#',' ');
    }

    private String decode(String input)
    {
        String result = "";
        for (int i=1; i <= input.length();i++)
        {
           // Example: a stored character 0xB6 XOR 0x96 gives 0x20, a space, which is kept; results
           // outside 32 to 126 and 160 to 255 are dropped.
           int aChar = input.charAt(i-1) ^ 0x96;
           if (aChar >= 32 && aChar <= 126 || aChar >= 160 && aChar <= 255)
              result = result + (char)aChar;
        }
        return result.trim();
    }

    private int toDateNumber(Calendar date)
    {
        StringBuffer dateNumber = new StringBuffer();
        // This changes the caller's Calendar, because the constructor passes its targetDate
        // reference here.
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        
    
        int field = date.get(Calendar.YEAR);
        dateNumber.append(pad(""+field, 4, '0', true).trim());
        field = date.get(Calendar.MONTH) + 1;
        // Month 3 becomes "03" and day 9 becomes "09", so every result has fixed-width month and
        // day digits.
        dateNumber.append(pad(""+field, 2, '0', true).trim());
        field = date.get(Calendar.DATE);
        dateNumber.append(pad(""+field, 2, '0', true).trim());
        return Integer.parseInt(dateNumber.toString().trim());
    }

    private String pad(String input, int totLen, char padChar, boolean leftPad)
    {
       StringBuffer result = new StringBuffer(input.trim());
       int inputLen = result.length();
       if (totLen > 0 && totLen > inputLen)
          for (int i=0; i<=totLen; i++)
             if (leftPad)
             {
                // With left padding, totLen minus the input length pad characters go in front, so
                // "7" padded to 2 becomes "07".
                if (i < totLen - inputLen)
                   result.insert(0, padChar);
             }
             else if ( i >= inputLen)
                     result.append(padChar);
       return result.toString();
    }
}
