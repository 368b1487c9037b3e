// Stand-in for the card tokenisation SDK (renamed SDK; not served here): one validation error of a
// rejected session request, naming the field by its JSON path.
package errors

data class ValidationErrorDetail(val errorName: String, val message: String, val jsonPath: String)
