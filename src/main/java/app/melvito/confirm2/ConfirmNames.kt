package app.melvito.confirm2

/** The confirm screen's button flags (visible, loading) under the name its state and view model give them. */
typealias BondInvestmentRow = ResultFlags
