/*
 * Reports whether the running device's Build.DEVICE exactly matches one of the listed names,
 * comparing case-sensitively; if nothing matches it returns false.
 */
package org.cocos2dx.cpp;

import android.os.Build;

public class WhiteDevice {

    public static final String[] whiteList = {
        "SHL21","d-01G","d-01g"
    };

    public static boolean getWhiteDevice(){

        String checkDevice = Build.DEVICE;

        for(int i = 0; i < whiteList.length; i++){
            if(checkDevice.equals(whiteList[i])){
                return true;
            }
        }
        return false;
    }
}
