package ui.screen

/** Base of the states of a dashboard section that loads on its own (the ETF orders lists, the ETF about section). */
abstract class ScreenState
