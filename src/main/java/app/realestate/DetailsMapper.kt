package app.realestate

/** The real estate details screen's mapper, as the view model and its factory hold it ([RealSoldaNexMapper]). */
interface DetailsMapper
