/*
 * Checks Contract.isValid at its boundary: maxima of zero are allowed, while a -1 in any one of
 * the four maxima, with the others unset, makes the contract invalid.
 */
package org.bravotia.employeerostering.domain.contract;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class ContractTest {

    @Test
    public void isValidWhenEveryMaximumThatIsSetIsZeroOrMore() {
        // A contract made from only the first argument and a name counts as valid.
        assertTrue(new Contract(1, "No limits").isValid());
        assertTrue(new Contract(1, "Zero", 0, 0, 0, 0).isValid());
        assertFalse(new Contract(1, "Day", -1, null, null, null).isValid());
        assertFalse(new Contract(1, "Week", null, -1, null, null).isValid());
        assertFalse(new Contract(1, "Month", null, null, -1, null).isValid());
        assertFalse(new Contract(1, "Year", null, null, null, -1).isValid());
    }
}
