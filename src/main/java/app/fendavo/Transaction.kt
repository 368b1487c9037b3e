/*
 * Holds the file name that identifies and labels one transaction confirmation document.
 */
package app.fendavo

data class Transaction(val name:String)
