/*
 * Checks AccessRule.isAllowed against stub rules that fix the matches result and the answer of
 * isAllowedAt for each case, with asked counting calls to isAllowedAt.
 */
package app.access;

import static org.junit.Assert.*;

import org.junit.Test;

import requests.Request;

public class AccessRuleTest {
    private int asked;

    private AccessRule rule(Boolean matches, boolean allowed) {
        return new AccessRule(null) {
            public boolean matches(Request req) throws RuleException {
                // A null matches value makes the stub throw RuleException("bad"), so the last
                // assertion can check that isAllowed passes it through.
                if (matches == null) throw new RuleException("bad");
                return matches;
            }

            public boolean isAllowedAt(Request req, long timestampMs) {
                asked++;
                return allowed;
            }
        };
    }

    @Test
    public void isAllowed() throws Exception {
        assertFalse(rule(false, true).isAllowed(null, 0));
        // A rule that does not match must not reach isAllowedAt.
        assertEquals(0, asked);
        // Once a rule matches, the result is whatever isAllowedAt answers.
        assertTrue(rule(true, true).isAllowed(null, 0));
        assertFalse(rule(true, false).isAllowed(null, 0));
        assertEquals("bad", assertThrows(AccessRule.RuleException.class, () -> rule(null, true).isAllowed(null, 0)).getMessage());
    }
}
