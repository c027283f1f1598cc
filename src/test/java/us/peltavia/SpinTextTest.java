/*
 * Checks that spinText turns each {a|b} group into one of its options, and that an unclosed brace
 * is dropped while the text after it is kept.
 */
package us.peltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SpinTextTest {

    @Test
    public void eachGroupBecomesOneOfItsOptions() {
        String spun = SpinText.spinText("Hi {there|you}, {a|b|c}!");
        assertTrue(spun, spun.matches("Hi (there|you), [abc]!"));
    }

    @Test
    public void aBraceWithNoCloseKeepsTheRest() {
        assertEquals("x a|b", SpinText.spinText("x {a|b"));
    }
}
