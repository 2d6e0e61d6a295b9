package app.ui.listeners;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Recursive-descent evaluator over BigDecimal. parseExpression handles + and -, parseTerm handles
 * * and /, and parseFactor handles signs, brackets, numbers, functions, ^ and %. Each level calls
 * the one below, so * and / bind tighter than + and -.
 */
public final class ExpressionParser {
    /**
     * Index of currentChar in input. It starts at -1, so the first nextChar() call loads index 0.
     */
    public int position;
    /**
     * Holds a char code, or -1 once past the end. The -1 never equals any character tested here,
     * so every loop and eat() stops at the end of input.
     */
    public int currentChar;
    public final String input;
    /**
     * Picks the factor rules in parseFactor. 7 has its own reduced rules, 2 to 6 and 8 to 9 have
     * their own methods, and any other value uses the default body.
     */
    public final int variant;

    public ExpressionParser(String input, int variant) {
        this.variant = variant;
        this.input = input;
        // Precondition: call nextChar() once before parseExpression(). Until then currentChar is
        // 0, which matches nothing, so parsing fails with "Unexpected character".
        this.position = -1;
    }

    // Permet de "consommer" un caractère spécifique s'il correspond au caractère actuel.
    // Si le caractère correspond, on avance à la position suivante.
    // Si le caractère ne correspond pas, on s'arrête.
    public final boolean eat(int charToEat) {
        // Spaces are skipped only here, before an expected token. Digit and letter scans never
        // skip them, so "1 2" reads the 1 and stops at the space.
        while (currentChar == ' ') {
            nextChar();
        }


        // On a mismatch nothing is consumed apart from the spaces, so callers can try several
        // operators in turn.
        if (currentChar == charToEat) {
            nextChar();
            return true;
        }
        return false;
    }

    // Permet d'avancer au caractère suivant dans la chaîne d'entrée.
    public final void nextChar() {
        // Past the last character, position keeps growing but currentChar stays -1.
        currentChar = ++position < input.length() ? input.charAt(position) : -1;
    }

    // Analyse l'expression et évalue les termes présents à ce niveau
    public final BigDecimal parseExpression() {
        // Operators are applied left to right as they are met, so 8-3-2 gives (8-3)-2 = 3.
        BigDecimal x = parseTerm();
        for (; ; ) {
            if (eat('+')) {
                x = x.add(parseTerm()); // Addition
            } else if (eat('-')) {
                x = x.subtract(parseTerm()); // Soustraction
            } else {
                // Returns at the first character that is not + or -, including ')' or -1. This
                // method does not check that all input was used, so a caller that needs that must
                // check currentChar == -1 afterwards.
                return x;
            }
        }
    }

    // Cette méthode analyse les facteurs (nombres, parenthèses, exposants, etc.) et gère les opérations de multiplication et division entre eux.
    public final BigDecimal parseTerm() {
        // Same left-to-right rule as parseExpression: 12/3*2 gives (12/3)*2 = 8.
        BigDecimal x = parseFactor();
        for (; ; ) {
            if (eat('*')) {
                x = x.multiply(parseFactor()); // Multiplication
            } else if (eat('/')) {

                // DECIMAL128 keeps 34 significant digits, so 1/3 gives
                // 0.3333333333333333333333333333333333. Without a MathContext a non-terminating
                // quotient would throw ArithmeticException. Dividing by zero still throws
                // ArithmeticException, and it is not converted here.
                x = x.divide(parseFactor(), MathContext.DECIMAL128); // Division
            } else {
                return x;
            }
        }
    }


    // Analyse les facteurs comme les nombres, les parenthèses, les puissances, et les fonctions mathématiques (sin, cos, sqrt, etc.).

    public final BigDecimal parseFactor() {

        // Chaque variante utilise sa propre analyse des facteurs
        switch (variant) {
            // Variants 2 to 6, 8 and 9 call back into parseFactor for nested factors, so the same
            // variant applies at every depth.
            case 2:
                return parseFactorVariant2();
            case 3:
                return parseFactorVariant3();
            case 4:
                return parseFactorVariant4();
            case 5:
                return parseFactorVariant5();
            case 6:
                return parseFactorVariant6();
            // Variant 7 accepts only signs, brackets, numbers and ^. A letter, a % or an implicit
            // product such as 2(3) ends the factor or fails.
            case 7: {
                // Variante 7 : ni fonctions, ni multiplication implicite, ni pourcentage
                if (eat('+')) return parseFactor(); // Plus unaire


                // The sign covers the whole following factor, including its power: -2^2 gives
                // -(2^2) = -4.
                if (eat('-')) return parseFactor().negate(); // Moins unaire


                BigDecimal x;
                // Number start, used below to cut the literal out of input.
                int startPos = this.position;

                try {
                    if (eat('(')) { // Parenthèses
                        x = parseExpression(); // Évaluer l'expression à l'intérieur
                        // The bracket error is a plain RuntimeException. It is thrown inside the
                        // try but not caught there, because only NumberFormatException is caught.
                        if (!eat(')')) throw new RuntimeException("Missing closing parenthesis");
                    } else if ((currentChar >= '0' && currentChar <= '9') || currentChar == '.') { // Nombres
                        while ((currentChar >= '0' && currentChar <= '9') || currentChar == '.') nextChar();
                        // The scan accepts any mix of digits and dots. "1.2.3" reaches BigDecimal
                        // and fails with "Invalid number format", and "." alone fails the same
                        // way.
                        String numStr = input.substring(startPos, this.position);
                        x = new BigDecimal(numStr);
                    } else {
                        throw new RuntimeException("Unexpected character: " + (char) currentChar);
                    }

                    // Gérer les puissances
                    if (eat('^')) x = x.pow(parseFactor().intValue()); // Puissance
                } catch (NumberFormatException e) {
                    // Every malformed literal ends up as this message, and the original exception
                    // is not attached.
                    throw new RuntimeException("Invalid number format");
                }

                return x;
            }
            case 8:
                return parseFactorVariant8();
            case 9:
                return parseFactorVariant9();
        }



        // Default factor rules. These add lowercase functions, implicit multiplication and %.
        if (eat('+')) return parseFactor(); // Plus unaire


        // The recursion makes repeated signs work: --3 gives 3 and +-3 gives -3.
        if (eat('-')) return parseFactor().negate(); // Moins unaire


        BigDecimal x;
        // Must be taken before the branches run, because the number and function scans advance
        // position.
        int startPos = this.position;

        try {
            if (eat('(')) { // Parenthèses
                x = parseExpression(); // Évaluer l'expression à l'intérieur
                if (!eat(')')) throw new RuntimeException("Missing closing parenthesis");

                // Gérer les multiplicateurs comme la notation implicite (ex: 2(2+2))
                if ((currentChar >= '0' && currentChar <= '9') || currentChar == '(') {
                    // Implicit product after a bracket: (2)3 = 6 and (2)(3) = 6. The right side is
                    // a full factor, so (2)3^2 gives 2*9 = 18.
                    x = x.multiply(parseFactor());
                }
            } else if ((currentChar >= '0' && currentChar <= '9') || currentChar == '.') { // Nombres
                while ((currentChar >= '0' && currentChar <= '9') || currentChar == '.') nextChar();
                String numStr = input.substring(startPos, this.position);
                x = new BigDecimal(numStr);

                // Gérer les multiplicateurs comme la notation implicite (ex: 2(2+2))
                if (currentChar == '(') {
                    // Only '(' triggers the product after a number: 2(3+1) = 8. Another digit
                    // cannot follow here, because the scan has already taken all digits.
                    x = x.multiply(parseFactor());
                }

            } else if (currentChar >= 'a' && currentChar <= 'z') { // Fonctions mathématiques
                while ((currentChar >= 'a' && currentChar <= 'z') || currentChar == '⁻' || currentChar == '¹') nextChar();
                // a-z letters, ⁻ and ¹ are collected, so the name ends at the first other character.
                String func = input.substring(startPos, this.position);
                // The argument is a single factor, so sin 0 and sin(0) both work, and sqrt 4+5
                // gives sqrt(4)+5 = 7.
                BigDecimal argument = parseFactor();
                // The argument is taken through double, so precision beyond double is lost. A NaN
                // or infinite result, such as sqrt of -1 or ln of 0, makes BigDecimal.valueOf
                // throw NumberFormatException, which is reported as "Invalid number format".
                x = BigDecimal.valueOf(switch (func) {
                    case "sqrt" -> Math.sqrt(argument.doubleValue()); // Racine carrée
                    case "cbrt" -> Math.cbrt(argument.doubleValue());
                    // Trigonometric arguments are in radians, following Math.sin, Math.cos and
                    // Math.tan.
                    case "sin" -> Math.sin(argument.doubleValue()); // Sinus
                    case "cos" -> Math.cos(argument.doubleValue()); // Cosinus
                    case "tan" -> Math.tan(argument.doubleValue()); // Tangente
                    case "tan⁻¹" -> Math.atan(argument.doubleValue());
                    case "cos⁻¹" -> Math.acos(argument.doubleValue());
                    case "sin⁻¹" -> Math.asin(argument.doubleValue());
                    // ln is the natural logarithm and log is base 10: log 100 = 2.
                    case "ln" -> Math.log(argument.doubleValue());
                    case "log" -> Math.log10(argument.doubleValue());

                    // Any other letter sequence, such as an unknown word, fails here after its
                    // argument has already been parsed and evaluated.
                    default -> throw new RuntimeException("Unknown function: " + func);
                });
            } else {
                throw new RuntimeException("Unexpected character: " + (char) currentChar);
            }

            // Gérer les puissances
            if (eat('^')) x = power(x, parseFactor()); // Puissance

            // Gérer les pourcentages
            if (eat('%')) {
                // DECIMAL128 rounding keeps the scale bounded. Dividing by 100 is otherwise exact,
                // so 12.5% gives 0.125.
                x = x.divide(BigDecimal.valueOf(100), MathContext.DECIMAL128); // Transformer en pourcentage
            }
        } catch (NumberFormatException e) {
            // Wraps NumberFormatException from both the literal parse and BigDecimal.valueOf.
            throw new RuntimeException("Invalid number format");
        }

        return x;
    }

    // Puissance : exposant entier exact via BigDecimal, sinon calcul en double.
    private static BigDecimal power(BigDecimal base, BigDecimal exponent) {
        int n;
        try {
            n = exponent.intValueExact();
        } catch (ArithmeticException e) {
            return BigDecimal.valueOf(Math.pow(base.doubleValue(), exponent.doubleValue()));
        }
        return n >= 0 ? base.pow(n) : base.pow(n, MathContext.DECIMAL128);
    }

    // Analyse des facteurs pour la variante 2
    private final BigDecimal parseFactorVariant2() {

        if (eat('+')) return parseFactor(); // Plus unaire


        if (eat('-')) return parseFactor().negate(); // Moins unaire


        BigDecimal x;
        // Taken before any consumption, because the substrings below run from here to the current
        // position.
        int startPos = this.position;

        try {
            if (eat('(')) { // Parenthèses
                x = parseExpression(); // Évaluer l'expression à l'intérieur
                if (!eat(')')) throw new RuntimeException("Missing closing parenthesis");

                // Gérer les multiplicateurs comme la notation implicite (ex: 2(2+2))
                if ((currentChar >= '0' && currentChar <= '9') || currentChar == '(') {
                    x = x.multiply(parseFactor());
                }
            } else if ((currentChar >= '0' && currentChar <= '9') || currentChar == '.') { // Nombres
                while ((currentChar >= '0' && currentChar <= '9') || currentChar == '.') nextChar();
                String numStr = input.substring(startPos, this.position);
                x = new BigDecimal(numStr);

                // Gérer les multiplicateurs comme la notation implicite (ex: 2(2+2))
                if (currentChar == '(') {
                    x = x.multiply(parseFactor());
                }

            } else if (currentChar >= 'a' && currentChar <= 'z') { // Fonctions mathématiques
                while (currentChar >= 'a' && currentChar <= 'z') nextChar();
                String func = input.substring(startPos, this.position);
                BigDecimal argument = parseFactor();
                // A NaN or infinite result becomes a NumberFormatException here and is reported as
                // "Invalid number format".
                x = BigDecimal.valueOf(switch (func) {
                    case "sqrt" -> Math.sqrt(argument.doubleValue()); // Racine carrée
                    case "cbrt" -> Math.cbrt(argument.doubleValue());
                    case "sin" -> Math.sin(argument.doubleValue()); // Sinus
                    case "cos" -> Math.cos(argument.doubleValue()); // Cosinus
                    case "tan" -> Math.tan(argument.doubleValue()); // Tangente
                    case "tan⁻¹" -> Math.atan(argument.doubleValue());
                    case "cos⁻¹" -> Math.acos(argument.doubleValue());
                    case "sin⁻¹" -> Math.asin(argument.doubleValue());
                    case "ln" -> Math.log(argument.doubleValue());
                    case "log" -> Math.log10(argument.doubleValue());

                    default -> throw new RuntimeException("Unknown function: " + func);
                });
            } else {
                throw new RuntimeException("Unexpected character: " + (char) currentChar);
            }

            // Gérer les puissances
            if (eat('^')) x = x.pow(parseFactor().intValue()); // Puissance

            // Gérer les pourcentages
            if (eat('%')) {
                x = x.divide(BigDecimal.valueOf(100), MathContext.DECIMAL128); // Transformer en pourcentage
            }
        } catch (NumberFormatException e) {
            throw new RuntimeException("Invalid number format");
        }

        return x;
    }

    // Analyse des facteurs pour la variante 3
    private final BigDecimal parseFactorVariant3() {

        if (eat('+')) return parseFactor(); // Plus unaire


        if (eat('-')) return parseFactor().negate(); // Moins unaire


        BigDecimal x;
        int startPos = this.position;

        try {
            if (eat('(')) { // Parenthèses
                x = parseExpression(); // Évaluer l'expression à l'intérieur
                if (!eat(')')) throw new RuntimeException("Missing closing parenthesis");

                // Gérer les multiplicateurs comme la notation implicite (ex: 2(2+2))
                if ((currentChar >= '0' && currentChar <= '9') || currentChar == '(') {
                    x = x.multiply(parseFactor());
                }
            } else if ((currentChar >= '0' && currentChar <= '9') || currentChar == '.') { // Nombres
                while ((currentChar >= '0' && currentChar <= '9') || currentChar == '.') nextChar();
                String numStr = input.substring(startPos, this.position);
                x = new BigDecimal(numStr);

                // Gérer les multiplicateurs comme la notation implicite (ex: 2(2+2))
                if (currentChar == '(') {
                    x = x.multiply(parseFactor());
                }

            } else if (currentChar >= 'a' && currentChar <= 'z') { // Fonctions mathématiques
                while (currentChar >= 'a' && currentChar <= 'z') nextChar();
                String func = input.substring(startPos, this.position);
                BigDecimal argument = parseFactor();
                // Same double round trip as the default body, so precision is limited to double.
                x = BigDecimal.valueOf(switch (func) {
                    case "sqrt" -> Math.sqrt(argument.doubleValue()); // Racine carrée
                    case "cbrt" -> Math.cbrt(argument.doubleValue());
                    case "sin" -> Math.sin(argument.doubleValue()); // Sinus
                    case "cos" -> Math.cos(argument.doubleValue()); // Cosinus
                    case "tan" -> Math.tan(argument.doubleValue()); // Tangente
                    case "tan⁻¹" -> Math.atan(argument.doubleValue());
                    case "cos⁻¹" -> Math.acos(argument.doubleValue());
                    case "sin⁻¹" -> Math.asin(argument.doubleValue());
                    case "ln" -> Math.log(argument.doubleValue());
                    case "log" -> Math.log10(argument.doubleValue());

                    default -> throw new RuntimeException("Unknown function: " + func);
                });
            } else {
                throw new RuntimeException("Unexpected character: " + (char) currentChar);
            }

            // Gérer les puissances
            if (eat('^')) x = x.pow(parseFactor().intValue()); // Puissance

            // Gérer les pourcentages
            if (eat('%')) {
                x = x.divide(BigDecimal.valueOf(100), MathContext.DECIMAL128); // Transformer en pourcentage
            }
        } catch (NumberFormatException e) {
            throw new RuntimeException("Invalid number format");
        }

        return x;
    }

    // Analyse des facteurs pour la variante 4
    private final BigDecimal parseFactorVariant4() {

        if (eat('+')) return parseFactor(); // Plus unaire


        if (eat('-')) return parseFactor().negate(); // Moins unaire


        BigDecimal x;
        int startPos = this.position;

        try {
            if (eat('(')) { // Parenthèses
                x = parseExpression(); // Évaluer l'expression à l'intérieur
                if (!eat(')')) throw new RuntimeException("Missing closing parenthesis");

                // Gérer les multiplicateurs comme la notation implicite (ex: 2(2+2))
                if ((currentChar >= '0' && currentChar <= '9') || currentChar == '(') {
                    x = x.multiply(parseFactor());
                }
            } else if ((currentChar >= '0' && currentChar <= '9') || currentChar == '.') { // Nombres
                while ((currentChar >= '0' && currentChar <= '9') || currentChar == '.') nextChar();
                String numStr = input.substring(startPos, this.position);
                x = new BigDecimal(numStr);

                // Gérer les multiplicateurs comme la notation implicite (ex: 2(2+2))
                if (currentChar == '(') {
                    x = x.multiply(parseFactor());
                }

            } else if (currentChar >= 'a' && currentChar <= 'z') { // Fonctions mathématiques
                while (currentChar >= 'a' && currentChar <= 'z') nextChar();
                String func = input.substring(startPos, this.position);
                BigDecimal argument = parseFactor();
                x = BigDecimal.valueOf(switch (func) {
                    case "sqrt" -> Math.sqrt(argument.doubleValue()); // Racine carrée
                    case "cbrt" -> Math.cbrt(argument.doubleValue());
                    case "sin" -> Math.sin(argument.doubleValue()); // Sinus
                    case "cos" -> Math.cos(argument.doubleValue()); // Cosinus
                    case "tan" -> Math.tan(argument.doubleValue()); // Tangente
                    case "tan⁻¹" -> Math.atan(argument.doubleValue());
                    case "cos⁻¹" -> Math.acos(argument.doubleValue());
                    case "sin⁻¹" -> Math.asin(argument.doubleValue());
                    case "ln" -> Math.log(argument.doubleValue());
                    case "log" -> Math.log10(argument.doubleValue());

                    default -> throw new RuntimeException("Unknown function: " + func);
                });
            } else {
                throw new RuntimeException("Unexpected character: " + (char) currentChar);
            }

            // Gérer les puissances
            if (eat('^')) x = x.pow(parseFactor().intValue()); // Puissance

            // Gérer les pourcentages
            if (eat('%')) {
                // new BigDecimal(100) and BigDecimal.valueOf(100) compare equal, so the result
                // matches the other variants.
                x = x.divide(new BigDecimal(100), MathContext.DECIMAL128); // Transformer en pourcentage
            }
        } catch (NumberFormatException e) {
            throw new RuntimeException("Invalid number format");
        }

        return x;
    }

    // Analyse des facteurs pour la variante 5
    private final BigDecimal parseFactorVariant5() {

        if (eat('+')) return parseFactor(); // Plus unaire


        if (eat('-')) return parseFactor().negate(); // Moins unaire


        BigDecimal x;
        int startPos = this.position;

        try {
            if (eat('(')) { // Parenthèses
                x = parseExpression(); // Évaluer l'expression à l'intérieur
                if (!eat(')')) throw new RuntimeException("Missing closing parenthesis");

                // Gérer les multiplicateurs comme la notation implicite (ex: 2(2+2))
                if ((currentChar >= '0' && currentChar <= '9') || currentChar == '(') {
                    x = x.multiply(parseFactor());
                }
            } else if ((currentChar >= '0' && currentChar <= '9') || currentChar == '.') { // Nombres
                while ((currentChar >= '0' && currentChar <= '9') || currentChar == '.') nextChar();
                String numStr = input.substring(startPos, this.position);
                x = new BigDecimal(numStr);

                // Gérer les multiplicateurs comme la notation implicite (ex: 2(2+2))
                if (currentChar == '(') {
                    x = x.multiply(parseFactor());
                }

            } else if (currentChar >= 'a' && currentChar <= 'z') { // Fonctions mathématiques
                while (currentChar >= 'a' && currentChar <= 'z') nextChar();
                String func = input.substring(startPos, this.position);
                BigDecimal argument = parseFactor();
                x = BigDecimal.valueOf(switch (func) {
                    case "sqrt" -> Math.sqrt(argument.doubleValue()); // Racine carrée
                    case "cbrt" -> Math.cbrt(argument.doubleValue());
                    case "sin" -> Math.sin(argument.doubleValue()); // Sinus
                    case "cos" -> Math.cos(argument.doubleValue()); // Cosinus
                    case "tan" -> Math.tan(argument.doubleValue()); // Tangente
                    case "tan⁻¹" -> Math.atan(argument.doubleValue());
                    case "cos⁻¹" -> Math.acos(argument.doubleValue());
                    case "sin⁻¹" -> Math.asin(argument.doubleValue());
                    case "ln" -> Math.log(argument.doubleValue());
                    case "log" -> Math.log10(argument.doubleValue());

                    default -> throw new RuntimeException("Unknown function: " + func);
                });
            } else {
                throw new RuntimeException("Unexpected character: " + (char) currentChar);
            }

            // Gérer les puissances
            if (eat('^')) x = x.pow(parseFactor().intValue()); // Puissance

            // Gérer les pourcentages
            if (eat('%')) {
                x = x.divide(BigDecimal.valueOf(100), MathContext.DECIMAL128); // Transformer en pourcentage
            }
        } catch (NumberFormatException e) {
            throw new RuntimeException("Invalid number format");
        }

        return x;
    }

    // Analyse des facteurs pour la variante 6
    private final BigDecimal parseFactorVariant6() {

        if (eat('+')) return parseFactor(); // Plus unaire


        if (eat('-')) return parseFactor().negate(); // Moins unaire


        BigDecimal x;
        int startPos = this.position;

        try {
            if (eat('(')) { // Parenthèses
                x = parseExpression(); // Évaluer l'expression à l'intérieur
                if (!eat(')')) throw new RuntimeException("Missing closing parenthesis");

                // Gérer les multiplicateurs comme la notation implicite (ex: 2(2+2))
                if ((currentChar >= '0' && currentChar <= '9') || currentChar == '(') {
                    x = x.multiply(parseFactor());
                }
            } else if ((currentChar >= '0' && currentChar <= '9') || currentChar == '.') { // Nombres
                while ((currentChar >= '0' && currentChar <= '9') || currentChar == '.') nextChar();
                String numStr = input.substring(startPos, this.position);
                x = new BigDecimal(numStr);

                // Gérer les multiplicateurs comme la notation implicite (ex: 2(2+2))
                if (currentChar == '(') {
                    x = x.multiply(parseFactor());
                }

            } else if (currentChar >= 'a' && currentChar <= 'z') { // Fonctions mathématiques
                while (currentChar >= 'a' && currentChar <= 'z') nextChar();
                String func = input.substring(startPos, this.position);
                BigDecimal argument = parseFactor();
                x = BigDecimal.valueOf(switch (func) {
                    case "sqrt" -> Math.sqrt(argument.doubleValue()); // Racine carrée
                    case "cbrt" -> Math.cbrt(argument.doubleValue());
                    case "sin" -> Math.sin(argument.doubleValue()); // Sinus
                    case "cos" -> Math.cos(argument.doubleValue()); // Cosinus
                    case "tan" -> Math.tan(argument.doubleValue()); // Tangente
                    case "tan⁻¹" -> Math.atan(argument.doubleValue());
                    case "cos⁻¹" -> Math.acos(argument.doubleValue());
                    case "sin⁻¹" -> Math.asin(argument.doubleValue());
                    case "ln" -> Math.log(argument.doubleValue());
                    case "log" -> Math.log10(argument.doubleValue());

                    default -> throw new RuntimeException("Unknown function: " + func);
                });
            } else {
                throw new RuntimeException("Unexpected character: " + (char) currentChar);
            }

            // Gérer les puissances
            if (eat('^')) x = x.pow(parseFactor().intValue()); // Puissance

            // Gérer les pourcentages
            if (eat('%')) {
                x = x.divide(BigDecimal.valueOf(100), MathContext.DECIMAL128); // Transformer en pourcentage
            }
        } catch (NumberFormatException e) {
            throw new RuntimeException("Invalid number format");
        }

        return x;
    }

    // Analyse des facteurs pour la variante 8
    private final BigDecimal parseFactorVariant8() {

        if (eat('+')) return parseFactor(); // Plus unaire


        if (eat('-')) return parseFactor().negate(); // Moins unaire


        BigDecimal x;
        int startPos = this.position;

        try {
            if (eat('(')) { // Parenthèses
                x = parseExpression(); // Évaluer l'expression à l'intérieur
                if (!eat(')')) throw new RuntimeException("Missing closing parenthesis");

                // Gérer les multiplicateurs comme la notation implicite (ex: 2(2+2))
                if ((currentChar >= '0' && currentChar <= '9') || currentChar == '(') {
                    x = x.multiply(parseFactor());
                }
            } else if ((currentChar >= '0' && currentChar <= '9') || currentChar == '.') { // Nombres
                while ((currentChar >= '0' && currentChar <= '9') || currentChar == '.') nextChar();
                String numStr = input.substring(startPos, this.position);
                x = new BigDecimal(numStr);

                // Gérer les multiplicateurs comme la notation implicite (ex: 2(2+2))
                if (currentChar == '(') {
                    x = x.multiply(parseFactor());
                }

            } else if (currentChar >= 'a' && currentChar <= 'z') { // Fonctions mathématiques
                while (currentChar >= 'a' && currentChar <= 'z') nextChar();
                String func = input.substring(startPos, this.position);
                BigDecimal argument = parseFactor();
                x = BigDecimal.valueOf(switch (func) {
                    case "sqrt" -> Math.sqrt(argument.doubleValue()); // Racine carrée
                    case "cbrt" -> Math.cbrt(argument.doubleValue());
                    case "sin" -> Math.sin(argument.doubleValue()); // Sinus
                    case "cos" -> Math.cos(argument.doubleValue()); // Cosinus
                    case "tan" -> Math.tan(argument.doubleValue()); // Tangente
                    case "tan⁻¹" -> Math.atan(argument.doubleValue());
                    case "cos⁻¹" -> Math.acos(argument.doubleValue());
                    case "sin⁻¹" -> Math.asin(argument.doubleValue());
                    case "ln" -> Math.log(argument.doubleValue());
                    case "log" -> Math.log10(argument.doubleValue());

                    default -> throw new RuntimeException("Unknown function: " + func);
                });
            } else {
                throw new RuntimeException("Unexpected character: " + (char) currentChar);
            }

            // Gérer les puissances
            if (eat('^')) x = x.pow(parseFactor().intValue()); // Puissance

            // Gérer les pourcentages
            if (eat('%')) {
                x = x.divide(BigDecimal.valueOf(100), MathContext.DECIMAL128); // Transformer en pourcentage
            }
        } catch (NumberFormatException e) {
            throw new RuntimeException("Invalid number format");
        }

        return x;
    }

    // Analyse des facteurs pour la variante 9
    private final BigDecimal parseFactorVariant9() {

        if (eat('+')) return parseFactor(); // Plus unaire


        if (eat('-')) return parseFactor().negate(); // Moins unaire


        BigDecimal x;
        int startPos = this.position;

        try {
            if (eat('(')) { // Parenthèses
                x = parseExpression(); // Évaluer l'expression à l'intérieur
                if (!eat(')')) throw new RuntimeException("Missing closing parenthesis");

                // Gérer les multiplicateurs comme la notation implicite (ex: 2(2+2))
                if ((currentChar >= '0' && currentChar <= '9') || currentChar == '(') {
                    x = x.multiply(parseFactor());
                }
            } else if ((currentChar >= '0' && currentChar <= '9') || currentChar == '.') { // Nombres
                while ((currentChar >= '0' && currentChar <= '9') || currentChar == '.') nextChar();
                String numStr = input.substring(startPos, this.position);
                x = new BigDecimal(numStr);

                // Gérer les multiplicateurs comme la notation implicite (ex: 2(2+2))
                if (currentChar == '(') {
                    x = x.multiply(parseFactor());
                }

            } else if (currentChar >= 'a' && currentChar <= 'z') { // Fonctions mathématiques
                while (currentChar >= 'a' && currentChar <= 'z') nextChar();
                String func = input.substring(startPos, this.position);
                BigDecimal argument = parseFactor();
                x = BigDecimal.valueOf(switch (func) {
                    case "sqrt" -> Math.sqrt(argument.doubleValue()); // Racine carrée
                    case "cbrt" -> Math.cbrt(argument.doubleValue());
                    case "sin" -> Math.sin(argument.doubleValue()); // Sinus
                    case "cos" -> Math.cos(argument.doubleValue()); // Cosinus
                    case "tan" -> Math.tan(argument.doubleValue()); // Tangente
                    case "tan⁻¹" -> Math.atan(argument.doubleValue());
                    case "cos⁻¹" -> Math.acos(argument.doubleValue());
                    case "sin⁻¹" -> Math.asin(argument.doubleValue());
                    case "ln" -> Math.log(argument.doubleValue());
                    case "log" -> Math.log10(argument.doubleValue());

                    default -> throw new RuntimeException("Unknown function: " + func);
                });
            } else {
                throw new RuntimeException("Unexpected character: " + (char) currentChar);
            }

            // Gérer les puissances
            if (eat('^')) x = x.pow(parseFactor().intValue()); // Puissance

            // Gérer les pourcentages
            if (eat('%')) {
                x = x.divide(BigDecimal.valueOf(100), MathContext.DECIMAL128); // Transformer en pourcentage
            }
        } catch (NumberFormatException e) {
            throw new RuntimeException("Invalid number format");
        }

        return x;
    }

}
