package app.locale.texts

import theme.StringResources

/** The app's string resources as the app graph hands them to AppConfig (ServiceFactory indexes 16 and 17). */
class LocalizedTexts(val texts: StringResources)
