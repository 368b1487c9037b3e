package app.etf

/** The asset composition of an ETF strategy, under the name its summary and about screen use. */
typealias AssetCompositionInfo = Composition
