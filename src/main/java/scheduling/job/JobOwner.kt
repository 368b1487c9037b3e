package scheduling.job

/** The scheduler that holds a [ScheduledJob] while the job waits to run. */
interface JobOwner
