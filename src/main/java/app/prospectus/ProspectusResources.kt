package app.prospectus

/** What the prospectus screen's view model formats its sections with; ProspectusFormatter is the one the app builds. */
interface ProspectusResources
