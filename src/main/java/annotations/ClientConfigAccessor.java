package annotations;

/**
 * Marks the accessor through which callers reach the shared ClientConfig.
 */
public @interface ClientConfigAccessor {
}
