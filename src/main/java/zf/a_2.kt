package zf

/** javax.inject's Provider (any model type) under the renamed name ViewModelProviderFactory takes. */
typealias a_2 = javax.inject.Provider<*>
