/*
 * Base for access rules: each subclass decides whether a request applies to it and whether it is
 * allowed at a given time, and isAllowed combines the two checks.
 */
package app.access;

import requests.Request;

import security.SecurityContext;

/**
 * Bazowy kontrakt reguł dostępu.
 */
public abstract class AccessRule {

    public final SecurityContext context;

    public AccessRule(SecurityContext context) {
        this.context = context;
    }

    public abstract boolean matches(Request req) throws RuleException;

    public abstract boolean isAllowedAt(Request req, long timestampMs) throws errors.AppException;

    public final boolean isAllowed(Request req, long timestampMs) throws errors.AppException {
        // A request the rule does not match is denied without calling isAllowedAt.
        if (!matches(req)) {
            return false;
        }
        return isAllowedAt(req, timestampMs);
    }

    public static final class RuleException extends errors.AppException {
        public RuleException(String message) {
            super(message, null, false, 1);
        }
    }
}
