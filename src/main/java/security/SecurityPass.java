package security;

/**
 * Supplies the password of the trust store that the project ships as R.raw.renfestorenew. That
 * store holds only the stand-in backend's certificate and was written with an empty password, so
 * the password is "". Nothing is decoded here.
 */
public class SecurityPass {

    public SecurityPass() {
    }

    /**
     * The empty password of the shipped BKS store.
     */
    public String getPassword() {
        return "";
    }
}
