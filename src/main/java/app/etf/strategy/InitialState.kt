package app.etf.strategy

/** The ETF strategy creation before its data has loaded: the screen shows the full-screen loader. */
object InitialState : EtfState() {
    override fun toString(): String = "Initial"
}
