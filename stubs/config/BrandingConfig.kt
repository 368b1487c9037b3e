// Stand-in for the ID-verification SDK (not served here): the branding a verification session is configured with
// (theme colour, logo and notification icon resources; null keeps the SDK's default).
package config

class BrandingConfig(val themeColor: Int?, val logo: Int?, val notificationIcon: Int?)
