/*
 * Declares one method that injects into a FormulaFantasyApplication instance.
 */
package app.hilt;

import com.gartalin.fantaapp.presentation.FormulaFantasyApplication;

public interface FormulaFantasyInjector {
  void injectFormulaFantasyApplication(FormulaFantasyApplication arg0);
}
