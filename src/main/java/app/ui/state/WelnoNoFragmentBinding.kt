package app.ui.state

/**
 * The row mapper of the documents list (DocsViewModel's mapper, named state.StateMapper there): the rows are built
 * in ListFunction step 1 in its scope, so it declares no members.
 */
interface WelnoNoFragmentBinding
