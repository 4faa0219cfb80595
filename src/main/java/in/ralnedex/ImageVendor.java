/*
 * Opens the Trials.res bundle on every call, returns the named image and also keeps it in the
 * shared static bgImage.
 */
package in.ralnedex;

import com.sun.lwuit.Image;
import com.sun.lwuit.util.Resources;

import java.io.IOException;

public class ImageVendor
{
    static Image bgImage = null;
   public static Image getImage(String className)
   {
        Resources images = null;
        
        try
        {
            images = Resources.open("/in/ralnedex/Trials.res");
           
        }
        catch(java.io.IOException ex)
        {
        // If opening fails, images stays null and the lookup below throws a NullPointerException.
        ex.printStackTrace();
        }
          
           bgImage = images.getImage(className);
           return bgImage;
      
      
   }
}
