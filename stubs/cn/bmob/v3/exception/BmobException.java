// Stand-in for the Bmob sign-in service SDK (cn.bmob.v3; served, but unusable here: native code and a
// remote service): the error its callbacks deliver, with Bmob's error code and message.
package cn.bmob.v3.exception;

public class BmobException extends Exception {
    private final int errorCode;

    public BmobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
