package app.invest.ui

/**
 * Where an invest action leads once suitability is checked: the invest page (Suitable) or the
 * suitability questionnaire first (SuitabilityRequired).
 */
abstract class InvestScreen
