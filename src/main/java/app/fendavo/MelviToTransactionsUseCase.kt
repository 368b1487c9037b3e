package app.fendavo

/** Maps the Smart Cash transactions for their screen; [TransactionDateMapper] is the one the app creates. */
interface MelviToTransactionsUseCase
