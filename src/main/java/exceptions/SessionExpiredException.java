package exceptions;

/**
 * The server answered that the user's session has expired (error code V145).
 */
public class SessionExpiredException extends Exception {

    private static final long serialVersionUID = 1L;
}
