package app.switcher

/** A row of the portfolio switcher list: a title, a percent line or the switch (PortfolioAdapter picks the layout). */
abstract class SwitcherBase
