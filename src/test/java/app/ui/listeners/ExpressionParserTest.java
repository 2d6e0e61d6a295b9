/*
 * Checks the expression parser's arithmetic through eval: precedence and left-to-right order,
 * failure on an open bracket and on division by zero, and the implicit products, percent, function
 * names and NaN handling expected when the variant is 0.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.math.BigDecimal;
import org.junit.Test;

public class ExpressionParserTest {
    /**
     * Builds a parser for the input and variant, calls nextChar once and then parseExpression, the
     * order every test here uses.
     */
    private static BigDecimal eval(String input, int variant) {
        ExpressionParser parser = new ExpressionParser(input, variant);
        parser.nextChar();
        return parser.parseExpression();
    }

    @Test
    public void operatorsBindAndRunLeftToRight() {
        // compareTo rather than equals, so a result such as 1000.00 still matches 1000 whatever
        // its scale.
        assertEquals(0, new BigDecimal("1000").compareTo(eval("800+200", 4)));
        assertEquals(0, new BigDecimal("14").compareTo(eval("2+3*4", 4)));
        assertEquals(0, new BigDecimal("3").compareTo(eval("8-3-2", 4)));
        assertEquals(0, new BigDecimal("8").compareTo(eval("12/3*2", 4)));
        assertEquals(0, new BigDecimal("1024").compareTo(eval("2^10", 7)));
        // Power binds before the unary minus: -(2^2) = -4, not 4.
        assertEquals(0, new BigDecimal("-4").compareTo(eval("-2^2", 7)));
    }

    @Test
    public void unclosedBracketAndDivisionByZeroFail() {
        assertThrows(RuntimeException.class, () -> eval("(1+2", 7));
        assertThrows(ArithmeticException.class, () -> eval("1/0", 4));
    }

    @Test
    public void calculatorRulesTakeImplicitProductsPercentAndFunctionNames() {
        assertEquals(0, new BigDecimal("8").compareTo(eval("2(3+1)", 0)));
        assertEquals(0, new BigDecimal("18").compareTo(eval("(2)3^2", 0)));
        assertEquals(0, new BigDecimal("0.125").compareTo(eval("12.5%", 0)));
        // sqrt takes only the 4: 2 + 5 = 7.
        assertEquals(0, new BigDecimal("7").compareTo(eval("sqrt 4+5", 0)));
        // The first argument is only the assertion's failure message; the exception's own text
        // isn't checked.
        assertThrows("Unknown function: sinh", RuntimeException.class, () -> eval("sinh(1)", 0));
        // A NaN result (root of a negative) is reported as a bad number, not returned.
        RuntimeException nan = assertThrows(RuntimeException.class, () -> eval("sqrt(0-1)", 0));
        assertEquals("Invalid number format", nan.getMessage());
    }
}
