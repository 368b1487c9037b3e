package app.signup.binding

/**
 * The names that the signup's password view (CreatePasswordView) and the personal-info binding give the views of
 * InputFieldBinding and ValidatedInputBinding: the password input, the rules' title and the four rules in the
 * order the view checks them (character count, lower case, upper case, special character); the promo code's input
 * and its button.
 */
val InputFieldBinding.inputEdit get() = inputEditText
val InputFieldBinding.errorText get() = titleText
val InputFieldBinding.charCountRuleIcon get() = firstIcon
val InputFieldBinding.charCountRuleTitle get() = firstText
val InputFieldBinding.lowerCaseRuleIcon get() = secondIcon
val InputFieldBinding.lowerCaseRuleTitle get() = secondText
val InputFieldBinding.upperCaseRuleIcon get() = thirdIcon
val InputFieldBinding.upperCaseRuleTitle get() = thirdText
val InputFieldBinding.specialCharIcon get() = fourthIcon
val InputFieldBinding.specialCharTitle get() = fourthText

val ValidatedInputBinding.input get() = inputEditText
val ValidatedInputBinding.submitButton get() = actionButton
