package app.prospectus

/** The documents load callbacks under the name the view model uses: the same kinds 0-3 (map, show, error, retry). */
typealias DocumentsCallbacks = ProspectusLoadHandler
