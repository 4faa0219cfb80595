package com.sun.lwuit.html;

import com.sun.lwuit.TextArea;

/////////////////////////////////////////////////////////////////////////////////////
// INTERFACE HTMLCallback
//
// The HTMLCallback must be implemented by your app to receive certain hook messages from HTMLComponent
/////////////////////////////////////////////////////////////////////////////////////

public interface HTMLCallback
    {
    
    // parsing error types - sent as first parm to parsingError()
    
    public final static int	ERROR_TAG_NOT_SUPPORTED			= 0;
    public final static int	ERROR_ATTRIBUTE_NOT_SUPPORTED	= 1;
    public final static int	ERROR_ATTIBUTE_VALUE_INVALID	= 2;
    public final static int	ERROR_NO_CLOSE_TAG				= 3;
    public final static int	ERROR_UNRECOGNIZED_CHAR_ENTITY	= 4;
    public final static int	ERROR_UNEXPECTED_TAG_CLOSING	= 5;
    public final static int	ERROR_UNEXPECTED_CHARACTER		= 6;
    public final static int ERROR_IMAGE_NOT_FOUND			= 7;
    public final static int ERROR_IMAGE_BAD_FORMAT			= 8;
    public final static int ERROR_ENCODING					= 9;
    public final static int ERROR_CONNECTING				= 10;
    
    // page status
    
    public final static int	STATUS_NONE						= -3;
    public final static int	STATUS_ERROR					= -2;
    public final static int	STATUS_CANCELLED				= -1;
    public final static int	STATUS_REQUESTED				= 0;
    public final static int	STATUS_CONNECTED				= 1;
    public final static int	STATUS_PARSED					= 2;
    public final static int	STATUS_DISPLAYED				= 3;
    public final static int	STATUS_COMPLETED				= 4;
    public final static int	STATUS_REDIRECTED				= 5;
    
    // FORM TYPES (sent to fieldSubmitted() callback)
    
    public final static int	FIELD_TEXT						= 0;
    public final static int	FIELD_PASSWORD					= 1;
    
    // LINK STATUS - for getLinkProperties
    
    public final static int	LINK_REGULAR					= 0;
    public final static int	LINK_VISTED						= 1;
    public final static int	LINK_FORBIDDEN					= 2;
    
    ////////////////////////////////////////////////////////////////////////
    // Callback for TITLE UPDATED
    
    public void titleUpdated(HTMLComponent h, String title);
    
    ////////////////////////////////////////////////////////////////////////
    // Callback for a BAD HTML SYNTAX ENCOUNTERED
    
    public boolean parsingError(int errorType, String info1, String info2, String info3, String description);
    
    ////////////////////////////////////////////////////////////////////////
    // Callback for a PAGE STATUS CHANGE
    
    public void pageStatusChanged(HTMLComponent c, int status, String description);
    
    ////////////////////////////////////////////////////////////////////////
    // Incoming request to return properties for a link
    
    public int getLinkProperties(HTMLComponent c, String url);
    
    ////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////
    // Callback for a LINK HIT
    
    public boolean linkClicked(HTMLComponent c, String link);
    
    ////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////
    // Incoming form field submission.
    //
    // 'fieldName' is the name of the field, 'value' is the text that was entered.
    // 'formAction' is the 'action' attribute of the form. 'submitTarget' specifies
    // the 'name' of the button that was clicked. 't' is the text component that
    // sent this request.
    
    public String fieldSubmitted(HTMLComponent c, TextArea t,String fieldName,String value,String formAction,int fieldType,String submitTarget);
    
    ////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////
    // Incoming request for autocomplete options for a field
    
    public String getAutoComplete(HTMLComponent c,String annotation,String value);
    
    ////////////////////////////////////////////////////////////////////////

    }
