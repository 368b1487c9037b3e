package app.di

/** Maps a strategy's creation model to its summary rows; callers use StrategyItemsMapper itself. */
interface ItemsMapper
