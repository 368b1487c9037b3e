package app.estate.invest

/** The available real estate offers' mapper, as the view model holds it ([OfferItemMapper]). */
interface OfferMapper
