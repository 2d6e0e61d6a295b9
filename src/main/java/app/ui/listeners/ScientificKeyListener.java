/*
 * Turns taps on the scientific calculator screen into edits of its display. Each listener carries
 * a fixed key index, and onClick switches on it to append a token to the input, rebuild the
 * expression, swap keypad panels, step through hint pages or show an interstitial ad. All state
 * lives in the ScientificCalActivity passed in, chiefly its binding views, currentExpression,
 * showingResult, separatorFormat and spannableString, so the listener keeps nothing between
 * clicks. Constants and functions typed right after a digit or constant get an explicit "×"
 * prefix. The two rebuild keys re-format the text with the chosen separator before asking the
 * activity to evaluate.
 */
package app.ui.listeners;

import android.os.Build;
import android.view.View;

import kotlin.text.StringsKt;
import app.ads.AdHelper;
import app.core2.BackPressAction;
import com.simple.easycalc.decimal.calculator.activity.ScientificCalActivity;
import colors.ColorPickListener;
import io.AppPrefs;
import kotlin.jvm.internal.Intrinsics;
import action.ActivityAction;
import util.TextHelper;
import widget.TextSizer;

/**
 * One class serves every key by being created once per index; since both fields are final, the key
 * a listener handles cannot change after construction.
 */
public final class ScientificKeyListener implements View.OnClickListener {
	/**
	 * The only route to views and calculator state; every branch reads and writes through this
	 * reference.
	 */
	public final ScientificCalActivity activity;
	/**
	 * Selects the switch branch: 0 to 25 have their own case, and any other value falls to the
	 * default, which closes the hint tour.
	 */
	public final int keyIndex;

	public ScientificKeyListener(ScientificCalActivity activity, int keyIndex) {
		this.keyIndex = keyIndex;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		ScientificCalActivity activity = this.activity;

		switch (keyIndex) {
            case 0: {
				// Inverse and plain trig tokens carry their opening parenthesis, and unlike the
				// constant keys they are appended with no check of the previous character.
				activity.appendInput("sin⁻¹(");
                break;
			}
            case 1: {
				// With an empty input there is nothing to multiply, so the constant is appended
				// alone; this check also keeps the substring(length - 1) calls below from getting
				// a negative index.
				if (TextHelper.getTextLength(activity.binding.inputText) == 0) {
					activity.appendInput("φ");
				} else {
					// After a digit or a constant, an explicit multiplication sign is inserted
					if (TextHelper.matchesPattern("[0-9]", "compile(...)", activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1))
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"0")
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"π")
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"e")
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"φ")
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"00")
					) {
						// For input "2" the last character matches [0-9], so this appends "×φ"
						// giving "2×φ"; after "+" or "(" the else branch appends plain "φ", giving
						// "2+φ".
						activity.appendInput("×φ");
					} else {
						activity.appendInput("φ");
					}
				}
                break;
			}
            case 2: {
				if (TextHelper.getTextLength(activity.binding.inputText) == 0) {
					// Same rule as the φ key: an empty input gets a bare "e".
					activity.appendInput("e");
				} else {
					if (TextHelper.matchesPattern("[0-9]", "compile(...)", activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1))
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"0")
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"π")
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"e")
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"φ")
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"00")
					) {
						// For input "π" the last character is a constant, so the result reads
						// "π×e".
						activity.appendInput("×e");
					} else {
						activity.appendInput("e");
					}
				}
                break;
			}
            case 3: {
				// Root signs are appended as they are, with no check of the previous character.
				activity.appendInput("∛");
                break;
			}
            case 4: {
				activity.appendInput("√");
                break;
			}
            case 5: {
				// The factorial needs an operand, so an empty input ignores the key.
				if (TextHelper.getTextLength(activity.binding.inputText) == 0) {
					// Do nothing
				} else {
					if (TextHelper.matchesPattern("[0-9]", "compile(...)", activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1))
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"0")
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"π")
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"e")
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"φ")
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"00")
					) {
						// Only a digit or one of π, e, φ can take the postfix "!": "5" becomes
						// "5!" while "5+" stays unchanged, as there is no else branch.
						activity.appendInput("!");
					}
				}
                break;
			}
            case 6: {
				activity.appendInput("cos⁻¹(");
                break;
			}
            case 7: {
				activity.appendInput("tan⁻¹(");
                break;
			}
            case 8: {
				activity.appendInput("sin(");
                break;
			}
            case 9: {
				// Feedback comes before the empty check, so the key vibrates even when nothing
				// else happens.
				activity.vibrateKey();
				// Display multiplication signs are turned into "*" for the working copy; the
				// reverse swap further down restores "×" for display only.
				String expr = TextHelper.replaceText(activity.binding.inputText, "×", "*");
				// The result is read now because it is cleared further down, and the showingResult
				// branch rebuilds from this text.
				String resRaw = activity.binding.resultText.getText().toString();

				// An empty input skips all resizing and rebuilding; only the vibration has
				// happened.
				if (!expr.isEmpty()) {
					// Auto-sizing is used from API 26; older devices get fixed sizes, where unit 2
					// is TypedValue.COMPLEX_UNIT_SP, so 30 and 20 are sp values matching the tops
					// of the ranges above.
					if (Build.VERSION.SDK_INT >= 26) {
						NotificationUtils.enableAutoSize(activity.binding.inputText);
						NotificationUtils.enableAutoSize(activity.binding.resultText);
						TextSizer.setAutoSizeRange(activity.binding.inputText, 10, 30, 2);
						TextSizer.setAutoSizeRange(activity.binding.resultText, 12, 20, 1);
					} else {
						activity.binding.inputText.setTextSize(2, 30.0F);
						activity.binding.resultText.setTextSize(2, 20.0F);
					}

					// While a result is shown, the rebuild starts from the result text rather than
					// the input, with both grouping marks stripped first, so "1,234" or "1'234"
					// becomes "1234".
					if (activity.showingResult) {
						String clean = StringsKt.replace(resRaw, ",", "", false);
						String symExpr = StringsKt.replace(clean, "'", "", false);
						// Length of the function token found in the expression, otherwise 1
						int trimLength = !StringsKt.endsWith(symExpr, "sin⁻¹(", false) && !StringsKt.endsWith(symExpr, "tan⁻¹(", false)
								? StringsKt.endsWith(symExpr, "cos⁻¹(", false) ? 6
								: !StringsKt.endsWith(symExpr, "sin(", false) && !StringsKt.endsWith(symExpr, "tan(", false)
								? StringsKt.endsWith(symExpr, "cos(", false) ? 4 : !StringsKt.endsWith(symExpr, "ln", false) ? StringsKt.endsWith(symExpr, "lg", false) ? 2 : 1 : 2
								: 4 : 6;
						// Traced: "12+sin(" gives 4, "3×ln" gives 2, "12+34" gives 1; "ln(" ends
						// with "(" rather than "ln", so it also gives 1. The count and source
						// string go to substringBetween, whose result becomes the new ungrouped
						// expression.
						String mainExpr = FragmentViewUtils.substringBetween(symExpr, trimLength, 0, "substring(...)");
						String formatted = mainExpr;
						// Only the two exact strings "1,234" and "1'234" group digits; any other
						// separatorFormat leaves the number ungrouped.
						if (Intrinsics.areEqual(activity.separatorFormat, "1,234")) {
							formatted = activity.addCommaSeparators(mainExpr);
						} else if (Intrinsics.areEqual(activity.separatorFormat, "1'234")) {
							formatted = activity.addApostropheSeparators(mainExpr);
						}
						formatted = StringsKt.replace(formatted, "*", "×", false);
						// updateSpannable must run first, since it fills activity.spannableString,
						// which the next line puts into the input view.
						activity.updateSpannable(formatted);
						activity.binding.inputText.setText(activity.spannableString);
						// currentExpression keeps the ungrouped "*" form rather than the displayed
						// one, so evaluation sees no separators or "×".
						activity.currentExpression = mainExpr;
						// Cleared so the next press of this key takes the input branch instead of
						// rebuilding from the result again.
						activity.showingResult = false;
					} else {
						// Same token-length table as above, applied to the input text with "*"
						// already substituted.
						int trimLength = !StringsKt.endsWith(expr, "sin⁻¹(", false) && !StringsKt.endsWith(expr, "tan⁻¹(", false)
								? StringsKt.endsWith(expr, "cos⁻¹(", false) ? 6
								: !StringsKt.endsWith(expr, "sin(", false) && !StringsKt.endsWith(expr, "tan(", false)
								? StringsKt.endsWith(expr, "cos(", false) ? 4 : !StringsKt.endsWith(expr, "ln", false) ? StringsKt.endsWith(expr, "lg", false) ? 2 : 1 : 2 : 4
								: 6;
						// The result is again the ungrouped, "*"-based expression that both the
						// display and currentExpression are built from.
						String mainExpr = FragmentViewUtils.substringBetween(expr, trimLength, 0, "substring(...)");
						String formatted = mainExpr;
						if (Intrinsics.areEqual(activity.separatorFormat, "1,234")) {
							formatted = activity.addCommaSeparators(mainExpr);
						} else if (Intrinsics.areEqual(activity.separatorFormat, "1'234")) {
							formatted = activity.addApostropheSeparators(mainExpr);
						}
						formatted = StringsKt.replace(formatted, "*", "×", false);
						activity.updateSpannable(formatted);
						activity.binding.inputText.setText(activity.spannableString);
						activity.currentExpression = mainExpr;
						activity.showingResult = false;
					}

					// The old result is cleared first, so if the expression ends up empty the
					// result view simply stays blank.
					activity.binding.resultText.setText("");
					// evaluate runs only on a non-empty expression and fills the result itself.
					if (activity.currentExpression.length() != 0) {
						activity.evaluate();
					}
				}
                break;
			}
            case 10: {
				// Like the other trig keys, appended with its parenthesis and no implicit "×".
				activity.appendInput("cos(");
                break;
			}
            case 11: {
				activity.appendInput("tan(");
                break;
			}
            case 12: {
				// A power needs a base, so an empty input ignores the key.
				if (TextHelper.getTextLength(activity.binding.inputText) == 0) {
					// do nothing
				} else {
					if (TextHelper.matchesPattern("[0-9]", "compile(...)", activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1))
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"0")
							|| Intrinsics.areEqual(activity.binding
							.inputText.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							".")
							|| Intrinsics.areEqual(activity.binding
							.inputText.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"π")
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"e")
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"φ")
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"00")
					) {
						// Unlike the constant keys, this list also accepts ".", so "2." becomes
						// "2.^"; any other previous character leaves the input unchanged.
						activity.appendInput("^");
					} else {
						// do nothing
					}
				}
                break;
			}
            case 13: {
				if (TextHelper.getTextLength(activity.binding.inputText) == 0) {
					// An empty input gets a bare "ln(" token with its parenthesis already open.
					activity.appendInput("ln(");
				} else {
					if (TextHelper.matchesPattern("[0-9]", "compile(...)", activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1))
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"0")
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"π")
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"e")
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"φ")
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"00")
					) {
						// For input "3" this gives "3×ln(", so the logarithm is multiplied by the
						// number before it.
						activity.appendInput("×ln(");
					} else {
						// After an operator or "(" no sign is needed, so "3+" becomes "3+ln(".
						activity.appendInput("ln(");
					}
				}
                break;
			}
            case 14: {
				if (TextHelper.getTextLength(activity.binding.inputText) == 0) {
					// Same rules as the ln key, with the "lg(" token.
					activity.appendInput("lg(");
				} else {
					if (TextHelper.matchesPattern("[0-9]", "compile(...)", activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1))
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"0")
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"π")
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"e")
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"φ")
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"00")
					) {
						// For input "e" this gives "e×lg(".
						activity.appendInput("×lg(");
					} else {
						activity.appendInput("lg(");
					}
				}
                break;
			}
            case 15: {
				if (TextHelper.getTextLength(activity.binding.inputText) == 0) {
					// An empty input gets a bare "π".
					activity.appendInput("π");
				} else {
					if (TextHelper.matchesPattern("[0-9]", "compile(...)", activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1))
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"0")
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"π")
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"e")
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"φ")
							|| Intrinsics.areEqual(activity.binding
							.inputText
							.getText()
							.toString()
							.substring(
									activity.binding
											.inputText
											.getText()
											.toString()
											.length() - 1),
							"00")
					) {
						// Repeating the key builds a product: "π" becomes "π×π".
						activity.appendInput("×π");
					} else {
						activity.appendInput("π");
					}
				}
                break;
			}
            case 16: {
				// The follow-up is wrapped in an ActivityAction holding the activity and the
				// number 22 and handed to showInterstitial instead of being done in this listener.
				AdHelper.showInterstitial(activity, new ActivityAction(activity, 22));
                break;
			}
            case 17: {
				// Same pattern as key 16, with a BackPressAction and the number 18.
				AdHelper.showInterstitial(activity, new BackPressAction(activity, 18));

                break;
			}
			case 18: {
				// ColorPickListener takes the activity as a plain Object, hence the cast.
				AdHelper.showInterstitial(activity, new ColorPickListener((Object) activity, 19));

				break;
			}
			case 19: {
				// Same rebuild as key 9, differing only in text sizes: ranges of 15–35 and 17–25
				// with fixed fallbacks of 35 and 25 sp, instead of 10–30, 12–20, 30 and 20.
				activity.vibrateKey();
				String expr = TextHelper.replaceText(activity.binding.inputText, "×", "*");
				String resRaw = activity.binding.resultText.getText().toString();

				if (!expr.isEmpty()) {
					if (Build.VERSION.SDK_INT >= 26) {
						NotificationUtils.enableAutoSize(activity.binding.inputText);
						NotificationUtils.enableAutoSize(activity.binding.resultText);
						TextSizer.setAutoSizeRange(activity.binding.inputText, 15, 35, 2);
						TextSizer.setAutoSizeRange(activity.binding.resultText, 17, 25, 1);
					} else {
						activity.binding.inputText.setTextSize(2, 35.0F);
						activity.binding.resultText.setTextSize(2, 25.0F);
					}

					if (activity.showingResult) {
						String clean = StringsKt.replace(resRaw, ",", "", false);
						// Grouping marks are removed so the rebuilt expression holds bare digits
						// before separators are added again.
						String symExpr = StringsKt.replace(clean, "'", "", false);
						// Length of the function token found in the expression, otherwise 1
						int trimLength = !StringsKt.endsWith(symExpr, "sin⁻¹(", false) && !StringsKt.endsWith(symExpr, "tan⁻¹(", false)
								? StringsKt.endsWith(symExpr, "cos⁻¹(", false) ? 6
								: !StringsKt.endsWith(symExpr, "sin(", false) && !StringsKt.endsWith(symExpr, "tan(", false)
								? StringsKt.endsWith(symExpr, "cos(", false) ? 4 : !StringsKt.endsWith(symExpr, "ln", false) ? StringsKt.endsWith(symExpr, "lg", false) ? 2 : 1 : 2
								: 4 : 6;
						// The count from the table above and the stripped result text give the new
						// ungrouped expression.
						String mainExpr = FragmentViewUtils.substringBetween(symExpr, trimLength, 0, "substring(...)");
						String formatted = mainExpr;
						if (Intrinsics.areEqual(activity.separatorFormat, "1,234")) {
							formatted = activity.addCommaSeparators(mainExpr);
						} else if (Intrinsics.areEqual(activity.separatorFormat, "1'234")) {
							formatted = activity.addApostropheSeparators(mainExpr);
						}
						formatted = StringsKt.replace(formatted, "*", "×", false);
						activity.updateSpannable(formatted);
						activity.binding.inputText.setText(activity.spannableString);
						activity.currentExpression = mainExpr;
						// Cleared so the next press reads from the input rather than the result.
						activity.showingResult = false;
					} else {
						int trimLength = !StringsKt.endsWith(expr, "sin⁻¹(", false) && !StringsKt.endsWith(expr, "tan⁻¹(", false)
								? StringsKt.endsWith(expr, "cos⁻¹(", false) ? 6
								: !StringsKt.endsWith(expr, "sin(", false) && !StringsKt.endsWith(expr, "tan(", false)
								? StringsKt.endsWith(expr, "cos(", false) ? 4 : !StringsKt.endsWith(expr, "ln", false) ? StringsKt.endsWith(expr, "lg", false) ? 2 : 1 : 2 : 4
								: 6;
						// Input path: the same count taken from the "*"-substituted input text.
						String mainExpr = FragmentViewUtils.substringBetween(expr, trimLength, 0, "substring(...)");
						String formatted = mainExpr;
						if (Intrinsics.areEqual(activity.separatorFormat, "1,234")) {
							formatted = activity.addCommaSeparators(mainExpr);
						} else if (Intrinsics.areEqual(activity.separatorFormat, "1'234")) {
							formatted = activity.addApostropheSeparators(mainExpr);
						}
						formatted = StringsKt.replace(formatted, "*", "×", false);
						activity.updateSpannable(formatted);
						activity.binding.inputText.setText(activity.spannableString);
						activity.currentExpression = mainExpr;
						activity.showingResult = false;
					}

					// Result cleared before evaluation, as in key 9.
					activity.binding.resultText.setText("");
					if (activity.currentExpression.length() != 0) {
						// Evaluation is skipped for an empty expression, leaving the result blank.
						activity.evaluate();
					}
				}
				break;
			}
            case 20: {
				// Collapses to the basic keypad; visibility 8 is View.GONE and 0 is View.VISIBLE.
				activity.binding.scientificPanel.setVisibility(8);
				activity.binding.basicPanel.setVisibility(0);
				// resetDisplay runs during the swap in both directions, so switching keypads
				// always goes through the activity's display reset.
				activity.resetDisplay();
				// The basic panel is enabled only while it is visible; key 21 disables it again
				// when the scientific panel opens.
				activity.binding.basicPanel.setEnabled(true);
				// The toggle buttons swap so only the expand button shows while collapsed.
				activity.binding.collapseButton.setVisibility(8);
				activity.binding.expandButton.setVisibility(0);

                break;
			}
            case 21: {
				// Opens the scientific panel, the exact mirror of key 20.
				activity.binding.scientificPanel.setVisibility(0);
				activity.binding.basicPanel.setVisibility(8);
				activity.resetDisplay();
				activity.binding.basicPanel.setEnabled(false);
				activity.binding.collapseButton.setVisibility(0);
				activity.binding.expandButton.setVisibility(8);

                break;
			}
            case 22: {
                // Tour step for hint page three: every other hint page is set GONE, the scientific
                // panel is forced open and a sample sum "800 + 200" = "1000" is shown.
                activity.binding.hintIntro.setVisibility(8);
                activity.binding.hintPageTwo.setVisibility(8);
                activity.binding.collapseButton.setVisibility(0);
                activity.binding.expandButton.setVisibility(8);
                activity.binding.hintPageThree.setVisibility(0);
                activity.binding.hintPageFour.setVisibility(8);
                activity.binding.hintPageFive.setVisibility(8);
                activity.binding.scientificPanel.setVisibility(0);
                activity.binding.basicPanel.setVisibility(8);
                activity.binding.inputText.setText("800 + 200");
                activity.binding.resultText.setText("1000");

                break;
			}
            case 23: {
				// Hint page two shows only the sample input; resultText keeps whatever it held
				// before.
				activity.binding.hintIntro.setVisibility(8);
				activity.binding.hintPageTwo.setVisibility(0);
				activity.binding.hintPageThree.setVisibility(8);
				activity.binding.collapseButton.setVisibility(0);
				activity.binding.expandButton.setVisibility(8);
				activity.binding.hintPageFour.setVisibility(8);
				activity.binding.hintPageFive.setVisibility(8);
				activity.binding.scientificPanel.setVisibility(0);
				activity.binding.basicPanel.setVisibility(8);
				activity.binding.inputText.setText("800 + 200");

                break;
			}
            case 24: {
				// Hint page four, with the same scientific layout and sample sum as page three.
				activity.binding.hintIntro.setVisibility(8);
				activity.binding.hintPageTwo.setVisibility(8);
				activity.binding.collapseButton.setVisibility(0);
				activity.binding.expandButton.setVisibility(8);
				activity.binding.hintPageThree.setVisibility(8);
				activity.binding.hintPageFour.setVisibility(0);
				activity.binding.hintPageFive.setVisibility(8);
				activity.binding.scientificPanel.setVisibility(0);
				activity.binding.basicPanel.setVisibility(8);
				activity.binding.inputText.setText("800 + 200");
				activity.binding.resultText.setText("1000");

                break;
			}
            case 25: {
				// Hint page five, the last page with its own case; the same layout and sample sum
				// again.
				activity.binding.hintIntro.setVisibility(8);
				activity.binding.hintPageTwo.setVisibility(8);
				activity.binding.collapseButton.setVisibility(0);
				activity.binding.expandButton.setVisibility(8);
				activity.binding.hintPageThree.setVisibility(8);
				activity.binding.hintPageFour.setVisibility(8);
				activity.binding.hintPageFive.setVisibility(0);
				activity.binding.scientificPanel.setVisibility(0);
				activity.binding.basicPanel.setVisibility(8);
				activity.binding.inputText.setText("800 + 200");
				activity.binding.resultText.setText("1000");

                break;
			}
            default: {
                // Ends the tour for any index without its own case: all hint pages and the hint
                // layout are removed, the basic keypad is restored and the sample text is cleared.
                activity.binding.hintIntro.setVisibility(8);
                activity.binding.hintPageTwo.setVisibility(8);
                activity.binding.hintPageThree.setVisibility(8);
                activity.binding.collapseButton.setVisibility(8);
                activity.binding.expandButton.setVisibility(0);
                activity.binding.hintPageFour.setVisibility(8);
                activity.binding.hintPageFive.setVisibility(8);
                activity.binding.hintLayout.setVisibility(8);
                activity.binding.scientificPanel.setVisibility(8);
                activity.binding.basicPanel.setVisibility(0);
                activity.binding.inputText.setText("");
                activity.binding.resultText.setText("");
                // The put on the shared editor only takes effect once apply is called on the next
                // line.
                AppPrefs.editor.putBoolean("NewHintSet", false);
				AppPrefs.editor.apply();
				// The banner is loaded only here, after the hint layout has been removed.
				AdHelper.loadBannerAd(activity, activity.binding.adContainer);

                break;
			}
        }
    }
}
