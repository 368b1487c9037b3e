package N2

/** WorkManager's input and output data (progress of a work item) under its shortened name. */
typealias l_2 = androidx.work.Data
