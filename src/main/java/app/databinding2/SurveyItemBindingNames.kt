package app.databinding2

import app.suitability.question.CheckBoxItem
import app.suitability.question.CheckMarkItem
import app.suitability.question.ChoiceItem
import app.suitability.question.FaqList
import app.suitability.question.OtherCheckBoxItem

/* The survey adapter reads each row's bound survey item as `item`. */
val CardBindingBase.item: CheckMarkItem? get() = cardState
val CheckItemBindingBase.item: CheckBoxItem? get() = checkState
val FormBindingBase.item: OtherCheckBoxItem? get() = formState
val InnerViewBindingBase.item: FaqList? get() = itemState
val RowBindingBase.item: ChoiceItem? get() = rowState
