/*
 * Holds a label, an image resource id and a Class, read by CustomDAdapter to fill list rows.
 */
package com.obrofen.viziotvremote.control;

import java.util.function.Function;

public class AyyanDType  {
    private int mImageId;
    private String mString;
    private Class mClass;
    private final static int No_Image_Provided= -1;

    private Function mfunction;

    public AyyanDType (String tutorial, int id, Class activity) {
        mClass=activity;
        mImageId=id;
        mString=tutorial;
    }

    public Class getClassName() {
        return mClass;
    }

    public int getImageResourceId () {
        return mImageId;
    }

    public String getmString() {
        return mString;
    }

    /**
     * -1 marks a missing image; the constructor stores the id as given, so only a caller that
     * passes -1 gets false here.
     */
    public boolean hasImage() {
        return mImageId != No_Image_Provided;
    }
}
