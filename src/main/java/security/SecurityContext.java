package security;

/** The security context an access rule is made for. */
public class SecurityContext {
}
