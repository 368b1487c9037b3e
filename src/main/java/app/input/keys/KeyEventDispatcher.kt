/*
 * Runs one of several unrelated single-argument actions, chosen by the integer kind fixed at
 * construction, with the bound receiver cast to the type that action needs. Each branch of invoke
 * reads the receiver and the argument, does its work and returns Unit, a Boolean or a looked-up
 * value. Because kind never changes after construction, one instance always takes the same branch.
 * The largest branches move focus to a neighbouring platform view, turn a hardware key press into
 * committed text or an editor command applied to the current text value, and end an input
 * session's active presses when it loses focus.
 */
package app.input.keys

import android.graphics.Rect
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import app.keyevent.KeyCodes
import app.keyevent.KeyEventUtils
import app.keyevent.KeyEventWrapper
import app.toast.ToastHost
import editing.EditProcessor
import focus2.FocusDirectionEvent
import focus2.FocusUtils
import formatvalues.ResultValue
import graphics.RectConversions
import interaction.ActionItem
import items.ListItem
import platform.ComposeOwner
import session.InputSession
import session.SessionAction
import shortcuts.CommonKeyMapping
import dallerex.AlwaysTrue
import dallerex.EnumValueMapper
import dallerex.FieldAccessor
import dallerex.ValueValidator
import strings.StringHelpers
import textfield.CommandExecutor
import textfield.EditorCommand
import textfield.KeyBinding
import textfield.KeyShortcutFilter
import textfield.ShortcutRegistry
import textfield.TextInputHandler
import textinput.TextCommitEvent
import textrange.SelectionUtils
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

/**
 * Bound function reference; [kind] selects which target [invoke] forwards its argument to.
 */
class KeyEventDispatcher : FunctionReferenceImpl, Function1<Any?, Any?> {
    /**
     * Selects the branch of invoke and is set once by each constructor. Values 0 to 14 have their
     * own branches, and any other value takes the final focus-change branch.
     */
    val kind: Int

    /**
     * Binds the AlwaysTrue instance with kind 8, so every invoke returns true whatever the
     * argument.
     */
    constructor() : super(1, AlwaysTrue.INSTANCE, AlwaysTrue::class.java, "test", "test(Ljava/lang/Object;)Z", 0) {
        kind = 8
    }

    /**
     * Passes the reference metadata straight to the superclass and takes kind separately, so the
     * metadata and the branch invoke takes are set independently; nothing here checks that they
     * agree.
     */
    constructor(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) : super(arity, boundReceiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Derives the metadata from kind: 14 describes showToast on ToastHost, and every other kind
     * describes getterNotNull on FieldAccessor, always with arity 1 and flags 0.
     */
    constructor(boundReceiver: Any?, kind: Int) : super(
        1,
        boundReceiver,
        if (kind == 14) ToastHost::class.java else FieldAccessor::class.java,
        if (kind == 14) "showToast" else "getterNotNull",
        if (kind == 14) "showToast(Ljava/lang/String;)V" else "getterNotNull(Ljava/lang/Object;)Ljava/lang/Object;",
        0
    ) {
        this.kind = kind
    }

    /**
     * Casts the receiver and the argument to the types the branch for kind expects, so pairing a
     * kind with the wrong receiver or argument type throws ClassCastException from these casts.
     */
    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 hands the throwable to the failure handler and returns Unit.
                val error = argument as Throwable
                (receiver as FailureHandler).onFailure(error)
                Unit
            }
            1 -> {
                val function = argument as Function0<*>
                val pending = (receiver as ComposeOwner).pendingActions
                // Adds the function only if an equal one is not already queued, so the same action
                // is never pending twice in this list; indexOf compares with equals.
                if (pending.indexOf(function) < 0) {
                    pending.add(function)
                }
                Unit
            }
            2 -> {
                val direction = (argument as FocusDirectionEvent).value
                val owner = receiver as ComposeOwner
                val moved: Boolean
                // Direction values 7 and 8 are not converted and give false without any search;
                // every other value must convert, or the call throws.
                if (direction != 7 && direction != 8) {
                    val number = FocusUtils.toAndroidFocusDirection(direction)
                        ?: throw IllegalStateException("Invalid focus direction")
                    val intValue = number.toInt()
                    // With focused bounds, the search starts from that rectangle; without them, it
                    // starts from the view that currently holds focus inside owner.
                    val bounds = owner.focusedBounds()
                    val rect: Rect? = if (bounds != null) RectConversions.toAndroidRect(bounds) else null
                    val finder = FocusFinder.getInstance()
                    val view: View? =
                        if (rect == null) {
                            finder.findNextFocus(owner, owner.findFocus(), intValue)
                        } else {
                            finder.findNextFocusFromRect(owner, rect, intValue)
                        }
                    // No candidate view gives false; otherwise the branch returns whatever
                    // requestInteropFocus reports for the found view.
                    moved = if (view != null) FocusUtils.requestInteropFocus(view, intValue, rect) else false
                } else {
                    moved = false
                }
                moved
            }
            3 -> {
                val event: KeyEvent = (argument as KeyEventWrapper).nativeKeyEvent
                val input = receiver as TextInputHandler
                val action = event.action
                var handled = true
                val commitEvent: TextCommitEvent?
                if (action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
                    // Only a key-down whose character is not an ISO control character can produce
                    // text. The dead-key state lives on the input handler, so an accent pressed in
                    // one event is combined with the character of a later event.
                    val deadKeyState = input.deadKeyState
                    val unicodeChar = event.unicodeChar
                    var codePoint: Int?
                    if ((KeyCharacterMap.COMBINING_ACCENT and unicodeChar) != 0) {
                        // A dead key: keep the accent until the next character arrives
                        deadKeyState.pendingChar = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        codePoint = null
                    } else {
                        val pendingChar = deadKeyState.pendingChar
                        if (pendingChar != null) {
                            deadKeyState.pendingChar = null
                            // getDeadChar returns 0 when the accent has no combined form with this
                            // character, and the code then falls back to the plain character. The
                            // pending accent was cleared just above, so it is used up either way.
                            val deadChar = KeyCharacterMap.getDeadChar(pendingChar, unicodeChar)
                            codePoint = deadChar
                            if (deadChar == 0) {
                                codePoint = null
                            }
                            if (codePoint == null) {
                                codePoint = unicodeChar
                            }
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    // A null code point means a dead key was just pressed, so nothing is committed
                    // and the event goes on to the command lookup below.
                    commitEvent = if (codePoint != null) {
                        // KeyEvent produce a Char that is in the supplementary planes
                        val text = StringBuilder().appendCodePoint(codePoint).toString()
                        TextCommitEvent(text, 1)
                    } else {
                        null
                    }
                } else {
                    commitEvent = null
                }

                val editQueue = input.editQueue
                val canEdit = input.acceptsInput

                // Text is committed only when the handler accepts input; a printable key on a
                // non-editable handler is reported as unhandled and is not tried as a command.
                if (commitEvent != null) {
                    if (canEdit) {
                        input.commitEvents(listOf(commitEvent))
                        editQueue.pending = null
                    } else {
                        handled = false
                    }
                } else if (KeyEventUtils.typeOf(event) == 2) {
                    // Key down: look up the editing command for this key combination
                    var command: EditorCommand? = null
                    // Shift+Alt is checked before Alt alone because both tests need Alt and the
                    // first true one wins, so Shift+Alt+Left gives SELECT_LINE_LEFT rather than
                    // LINE_LEFT.
                    if (event.isShiftPressed && event.isAltPressed) {
                        val key = KeyEventUtils.keyFromCode(event.keyCode)
                        command = when {
                            KeyCodes.areEqual(key, KeyBinding.DIRECTION_LEFT) -> EditorCommand.SELECT_LINE_LEFT
                            KeyCodes.areEqual(key, KeyBinding.DIRECTION_RIGHT) -> EditorCommand.SELECT_LINE_RIGHT
                            KeyCodes.areEqual(key, KeyBinding.DIRECTION_UP) -> EditorCommand.SELECT_HOME
                            KeyCodes.areEqual(key, KeyBinding.DIRECTION_DOWN) -> EditorCommand.SELECT_END
                            else -> null
                        }
                    } else if (event.isAltPressed) {
                        val key = KeyEventUtils.keyFromCode(event.keyCode)
                        command = when {
                            KeyCodes.areEqual(key, KeyBinding.DIRECTION_LEFT) -> EditorCommand.LINE_LEFT
                            KeyCodes.areEqual(key, KeyBinding.DIRECTION_RIGHT) -> EditorCommand.LINE_RIGHT
                            KeyCodes.areEqual(key, KeyBinding.DIRECTION_UP) -> EditorCommand.HOME
                            KeyCodes.areEqual(key, KeyBinding.DIRECTION_DOWN) -> EditorCommand.END
                            else -> null
                        }
                    }

                    // Runs only when the Alt tables found nothing. The first true modifier test
                    // picks the one table that is consulted, even if that table has no entry for
                    // the key.
                    if (command == null) {
                        val mapping = ShortcutRegistry.defaultMapping
                        command = when {
                            // Example: Ctrl+Shift+H enters this branch, finds no entry for H and
                            // yields null; the Ctrl table, where H has an entry, is never
                            // consulted, and the key goes to the fallback below.
                            event.isShiftPressed && event.isCtrlPressed -> {
                                val key = KeyEventUtils.keyFromCode(event.keyCode)
                                when {
                                    KeyCodes.areEqual(key, KeyBinding.DIRECTION_LEFT) -> EditorCommand.SELECT_LEFT_WORD
                                    KeyCodes.areEqual(key, KeyBinding.DIRECTION_RIGHT) -> EditorCommand.SELECT_RIGHT_WORD
                                    KeyCodes.areEqual(key, KeyBinding.DIRECTION_UP) -> EditorCommand.SELECT_PREV_PARAGRAPH
                                    KeyCodes.areEqual(key, KeyBinding.DIRECTION_DOWN) -> EditorCommand.SELECT_NEXT_PARAGRAPH
                                    else -> null
                                }
                            }

                            // Ctrl+Delete and Ctrl+Backspace act on a whole word, unlike the
                            // unmodified keys further down, which act on one character.
                            event.isCtrlPressed -> {
                                val key = KeyEventUtils.keyFromCode(event.keyCode)
                                when {
                                    KeyCodes.areEqual(key, KeyBinding.DIRECTION_LEFT) -> EditorCommand.LEFT_WORD
                                    KeyCodes.areEqual(key, KeyBinding.DIRECTION_RIGHT) -> EditorCommand.RIGHT_WORD
                                    KeyCodes.areEqual(key, KeyBinding.DIRECTION_UP) -> EditorCommand.PREV_PARAGRAPH
                                    KeyCodes.areEqual(key, KeyBinding.DIRECTION_DOWN) -> EditorCommand.NEXT_PARAGRAPH
                                    KeyCodes.areEqual(key, KeyBinding.H) -> EditorCommand.DELETE_PREV_CHAR
                                    KeyCodes.areEqual(key, KeyBinding.DELETE) -> EditorCommand.DELETE_NEXT_WORD
                                    KeyCodes.areEqual(key, KeyBinding.BACKSPACE) -> EditorCommand.DELETE_PREV_WORD
                                    KeyCodes.areEqual(key, KeyBinding.ESCAPE) -> EditorCommand.DESELECT
                                    else -> null
                                }
                            }

                            // Shift with Home or End; other Shift keys go on to the Shift table in
                            // the fallback, which repeats these two entries.
                            event.isShiftPressed -> {
                                val key = KeyEventUtils.keyFromCode(event.keyCode)
                                when {
                                    KeyCodes.areEqual(key, KeyBinding.MOVE_HOME) -> EditorCommand.SELECT_LINE_START
                                    KeyCodes.areEqual(key, KeyBinding.MOVE_END) -> EditorCommand.SELECT_LINE_END
                                    else -> null
                                }
                            }

                            // Alt with Backspace or Delete; Alt arrows were already mapped by the
                            // first lookup and never reach this table.
                            event.isAltPressed -> {
                                val key = KeyEventUtils.keyFromCode(event.keyCode)
                                when {
                                    KeyCodes.areEqual(key, KeyBinding.BACKSPACE) -> EditorCommand.DELETE_FROM_LINE_START
                                    KeyCodes.areEqual(key, KeyBinding.DELETE) -> EditorCommand.DELETE_TO_LINE_END
                                    else -> null
                                }
                            }

                            else -> null
                        }

                        // This is the last lookup, used only when nothing above matched. It
                        // requires the registry's fallback to be a CommonKeyMapping whose filter
                        // is a KeyShortcutFilter, and the casts throw otherwise.
                        if (command == null) {
                            val commonMapping = mapping.fallback as CommonKeyMapping
                            val shortcutFilter = commonMapping.shortcutFilter as KeyShortcutFilter
                            // The filter is called with a fresh wrapper in each test. When it
                            // accepts the event with Shift held, only Z maps (to REDO), and every
                            // other key gives null without trying the later tables.
                            command =
                                if ((shortcutFilter.invoke(KeyEventWrapper(event)) as Boolean) && event.isShiftPressed) {
                                    if (KeyCodes.areEqual(KeyEventUtils.keyFromCode(event.keyCode), KeyBinding.Z)) {
                                        EditorCommand.REDO
                                    } else {
                                        null
                                    }
                                } else if (shortcutFilter.invoke(KeyEventWrapper(event)) as Boolean) {
                                    val key = KeyEventUtils.keyOf(event)
                                    when {
                                        KeyCodes.areEqual(key, KeyBinding.C) ||
                                            KeyCodes.areEqual(key, KeyBinding.INSERT) -> EditorCommand.COPY

                                        KeyCodes.areEqual(key, KeyBinding.V) -> EditorCommand.PASTE
                                        KeyCodes.areEqual(key, KeyBinding.X) -> EditorCommand.CUT
                                        KeyCodes.areEqual(key, KeyBinding.A) -> EditorCommand.SELECT_ALL
                                        KeyCodes.areEqual(key, KeyBinding.Y) -> EditorCommand.REDO
                                        KeyCodes.areEqual(key, KeyBinding.Z) -> EditorCommand.UNDO
                                        else -> null
                                    }
                                } else if (!event.isCtrlPressed) {
                                    // Reached only when the filter rejects the event and Ctrl is
                                    // up; Ctrl combinations that the filter rejects end with null.
                                    if (event.isShiftPressed) {
                                        val key = KeyEventUtils.keyFromCode(event.keyCode)
                                        when {
                                            KeyCodes.areEqual(key, KeyBinding.DIRECTION_LEFT) -> EditorCommand.SELECT_LEFT_CHAR
                                            KeyCodes.areEqual(key, KeyBinding.DIRECTION_RIGHT) -> EditorCommand.SELECT_RIGHT_CHAR
                                            KeyCodes.areEqual(key, KeyBinding.DIRECTION_UP) -> EditorCommand.SELECT_UP
                                            KeyCodes.areEqual(key, KeyBinding.DIRECTION_DOWN) -> EditorCommand.SELECT_DOWN
                                            KeyCodes.areEqual(key, KeyBinding.PAGE_UP) -> EditorCommand.SELECT_PAGE_UP
                                            KeyCodes.areEqual(key, KeyBinding.PAGE_DOWN) -> EditorCommand.SELECT_PAGE_DOWN
                                            KeyCodes.areEqual(key, KeyBinding.MOVE_HOME) -> EditorCommand.SELECT_LINE_START
                                            KeyCodes.areEqual(key, KeyBinding.MOVE_END) -> EditorCommand.SELECT_LINE_END
                                            KeyCodes.areEqual(key, KeyBinding.INSERT) -> EditorCommand.PASTE
                                            else -> null
                                        }
                                    } else { // no modifiers
                                        // Taken whenever Shift and Ctrl are both up, so a key held
                                        // with Alt that no Alt table mapped, such as Alt+Enter,
                                        // gets its plain command here if the filter rejects it.
                                        val key = KeyEventUtils.keyFromCode(event.keyCode)
                                        when {
                                            KeyCodes.areEqual(key, KeyBinding.DIRECTION_LEFT) -> EditorCommand.LEFT_CHAR
                                            KeyCodes.areEqual(key, KeyBinding.DIRECTION_RIGHT) -> EditorCommand.RIGHT_CHAR
                                            KeyCodes.areEqual(key, KeyBinding.DIRECTION_UP) -> EditorCommand.UP
                                            KeyCodes.areEqual(key, KeyBinding.DIRECTION_DOWN) -> EditorCommand.DOWN
                                            KeyCodes.areEqual(key, KeyBinding.PAGE_UP) -> EditorCommand.PAGE_UP
                                            KeyCodes.areEqual(key, KeyBinding.PAGE_DOWN) -> EditorCommand.PAGE_DOWN
                                            KeyCodes.areEqual(key, KeyBinding.MOVE_HOME) -> EditorCommand.LINE_START
                                            KeyCodes.areEqual(key, KeyBinding.MOVE_END) -> EditorCommand.LINE_END
                                            KeyCodes.areEqual(key, KeyBinding.ENTER) ||
                                                KeyCodes.areEqual(key, KeyBinding.NUMPAD_ENTER) -> EditorCommand.NEW_LINE

                                            KeyCodes.areEqual(key, KeyBinding.BACKSPACE) -> EditorCommand.DELETE_PREV_CHAR
                                            KeyCodes.areEqual(key, KeyBinding.DELETE) -> EditorCommand.DELETE_NEXT_CHAR
                                            KeyCodes.areEqual(key, KeyBinding.PASTE) -> EditorCommand.PASTE
                                            KeyCodes.areEqual(key, KeyBinding.CUT) -> EditorCommand.CUT
                                            KeyCodes.areEqual(key, KeyBinding.COPY) -> EditorCommand.COPY
                                            KeyCodes.areEqual(key, KeyBinding.TAB) -> EditorCommand.TAB
                                            else -> null
                                        }
                                    }
                                } else {
                                    null
                                }
                        }
                    }

                    // Commands that change text run only on an editable handler, while commands
                    // whose modifiesText is false run either way; a missing or blocked command
                    // reports the event as unhandled.
                    if (command != null && (!command.modifiesText || canEdit)) {
                        // The command may set the flag to false to report the event as not handled
                        val eventHandled = Ref.BooleanRef()
                        eventHandled.element = true
                        // The executor receives the flag together with the command and the
                        // handler, and the invoke call below applies the command to the processor.
                        val executor = CommandExecutor(command, input, eventHandled)
                        val layoutResult = input.textState.layoutResult()
                        val value = input.value
                        val offsetMapping = input.offsetMapping
                        // The processor starts from the handler's current value, together with its
                        // offset mapping, the current text layout and the shared edit queue.
                        val processor = EditProcessor(value, offsetMapping, layoutResult, editQueue)
                        executor.invoke(processor)

                        // Only report a new value when the command actually changed something
                        if (
                            !SelectionUtils.sameSelection(processor.selection, value.selection) ||
                            processor.text != value.text
                        ) {
                            val selection = processor.selection
                            // The new value is a copy of the old one that takes the processor's
                            // text and selection. A command that leaves both unchanged, such as a
                            // move at the end of the text, skips onValueChange entirely.
                            val nextValue = value.copy(processor.text, selection)
                            input.onValueChange.invoke(nextValue)
                        }

                        // keep internal cursor position in sync
                        val cursorState = input.cursorState
                        if (cursorState != null) {
                            // Set after every executed command, whether or not the value changed;
                            // skipped when the handler has no cursor state.
                            cursorState.hasCalculations = true
                        }
                        // Stays true unless the command cleared the flag while it ran.
                        handled = eventHandled.element
                    } else {
                        handled = false
                    }
                } else {
                    // An event that produced no text and is not of type 2 is reported as
                    // unhandled.
                    handled = false
                }
                handled
            }
            // Kinds 4, 9 and 10 all read through getterNotNull and differ only in the cast applied
            // to the result.
            4 -> (receiver as FieldAccessor).getterNotNull(argument) as ResultValue
            5 -> {
                val mapper = receiver as EnumValueMapper
                val field = mapper.field
                val intValue = (field.accessor.getterNotNull(argument) as Number).toInt()
                // The names are indexed from the field's minimum value; for example, with minValue
                // 1, a value of 3 reads names[2].
                val index = intValue - field.minValue
                // An index outside names, including a negative one for a value below the minimum,
                // gives null, and a message naming the value and the field is returned instead of
                // failing.
                val orNull = mapper.names.getOrNull(index) as String?
                orNull
                    ?: StringHelpers.concat(
                        StringHelpers.wrap(intValue, "The value ", " of "),
                        field.name,
                        " does not have a corresponding string representation"
                    )
            }
            // Kind 6 reads through the accessor's property instead of getterNotNull.
            6 -> (receiver as FieldAccessor).property.get(argument)
            7 -> (receiver as ValueValidator).test(argument)
            // Kind 8 only checks the receiver's type, then returns true without looking at the
            // argument.
            8 -> {
                receiver as AlwaysTrue
                true
            }
            9 -> (receiver as FieldAccessor).getterNotNull(argument) as Int
            10 -> (receiver as FieldAccessor).getterNotNull(argument) as Int
            11 -> {
                // Kinds 11 and 12 return the list's own remove or add result; remove drops only
                // the first equal item and returns false when there is none.
                val item = argument as ListItem
                (receiver as ArrayList<ListItem>).remove(item)
            }
            12 -> {
                val item = argument as ListItem
                (receiver as ArrayList<ListItem>).add(item)
            }
            13 -> {
                // Kinds 13 and 14 behave the same; 14 is also the kind that the two-argument
                // constructor describes as showToast.
                val message = argument as String
                (receiver as ToastHost).showToast(message)
                Unit
            }
            14 -> {
                val message = argument as String
                (receiver as ToastHost).showToast(message)
                Unit
            }
            else -> {
                // Any other kind handles a focus change for an input session: true calls
                // onFocusGained, and false ends every active press before calling onFocusLost.
                val focused = argument as Boolean
                val session = receiver as InputSession
                if (focused) {
                    session.onFocusGained()
                } else {
                    val source = session.interactionSource
                    val presses = session.activePresses
                    // Without an interaction source, no press action is launched, but the presses
                    // are still cleared below.
                    if (source != null) {
                        val values = presses.values
                        val metadata = presses.metadata
                        // lastIndex is the index of the last group scanned; with three metadata
                        // words it is 1, so groups 0 and 1 are read. With fewer than two words,
                        // nothing is scanned.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var group = 0
                            while (true) {
                                // Each metadata word holds one byte per slot for eight slots,
                                // lowest byte first, matching the values index group * 8 + slot.
                                var word = metadata[group]
                                // Skip groups in which every slot is empty or deleted
                                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // A group before the last gives a non-negative inv whose top
                                    // bit is 0, so it scans 8 slots; the last group gives
                                    // (0).inv() = -1, whose top bit is 1, so it scans 8 - 1 = 7.
                                    val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        // A metadata byte below 0x80 marks an occupied slot
                                        if ((word and 0xffL) < 128L) {
                                            // Each occupied slot launches one session action for
                                            // its press in the session's coroutine scope; for
                                            // example, group 2, slot 3 reads values[19].
                                            val press = values[(group shl 3) + slot] as ActionItem
                                            CoroutineLauncher.launch(
                                                session.coroutineScope,
                                                null,
                                                null,
                                                SessionAction(session, press, null),
                                                3
                                            )
                                        }
                                        // Shifting moves the next slot's byte into the low
                                        // position tested above.
                                        word = word shr 8
                                    }
                                    // Only the last group scans fewer than 8 slots, so this ends
                                    // the loop after it; a group skipped as empty reaches the
                                    // group == lastIndex check instead.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (group == lastIndex) {
                                    break
                                }
                                group++
                            }
                        }
                    }
                    // Cleared only after every launch has been started, so the loop reads every
                    // press before it is removed.
                    presses.clear()
                    session.onFocusLost()
                }
                Unit
            }
        }
    }
}
