package ipc;

public abstract class IpcConstants {

    /**
     * Zero passed as binder flags means a normal call that waits for a reply.
     */
    public static final int NO_FLAGS = 0;

    static {
        // Touches the class loader when the class is initialized.
        IpcConstants.class.getClassLoader();
    }

}
