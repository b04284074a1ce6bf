// Stand-in for RspCheck of the maker's support kit com.uisupport: only the members the app calls.
package com.uisupport.update;

/** The activation server's answer: resultStatus false when it could not answer. */
public class RspCheck {
    public boolean resultStatus;
    public String errorCode;
    public String resultData;
}
