/*
 * Constructs one BondConfirmationV1 and one BondConfirmationV2 sample in a static initializer,
 * which runs once when the class is first initialized; the abstract class declares no fields or
 * methods.
 */
package com.pritatec.bonds.ui.invest.confirm;

import ui.info.InfoModel;
import app.ui.LabelInfoValueUiState;

public abstract class BondSampleData {
    // Sample confirmation states; the instances are not kept
    static {
        // The execution date appears twice here: inside a label row and again as a plain string.
        new BondConfirmationV1("Acme Holdings 5Y 13%", "AA095395935", "Fractional Bond", "€ 13.0", "€ 5.55", new LabelInfoValueUiState("Execution Date", "14.08.2029", new InfoModel("", "")), "14.08.2029", "€ 100.00");
        LabelInfoValueUiState priceRow = new LabelInfoValueUiState("101%", "€ 12.12", new InfoModel("", ""));
        LabelInfoValueUiState amountRow = new LabelInfoValueUiState("€ 99.00", "€ 12.12", new InfoModel("", ""));
        LabelInfoValueUiState premiumRow = new LabelInfoValueUiState("Premium", "€ 12.12", new InfoModel("", ""));
        LabelInfoValueUiState accruedInterestRow = new LabelInfoValueUiState("Accrued Interest", "€ 2.12", new InfoModel("", ""));
        LabelInfoValueUiState executionDateRow = new LabelInfoValueUiState("Execution Date", "14.08.2029", new InfoModel("", ""));
        // The rows are passed as amount then price, not in the order they are declared above, so
        // reordering those variables does not change what the sample holds.
        new BondConfirmationV2("Acme Holdings 5Y 13%", "AA095395935", amountRow, priceRow, "0.9", "€ 99.00", accruedInterestRow, premiumRow, "€ 101.12", executionDateRow);
    }
}
