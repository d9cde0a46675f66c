package fennevio.apps.undelete.storage.base;

/**
 * Outcome of a native file-system call: 0 is success, any other code a failure.
 */
public enum ResultCode {
    Success(0),
    Failure(1);

    private final int value;

    ResultCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ResultCode fromCode(int code) {
        return code == 0 ? Success : Failure;
    }
}
