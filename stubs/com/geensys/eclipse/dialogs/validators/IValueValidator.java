// Stand-in for the dialogs library's validators (outside code that no registry serves).
package com.geensys.eclipse.dialogs.validators;

/** Checks a field's value; the dialog shows the message of a failing check with its type. */
public interface IValueValidator<T> {
    boolean isValid(T value);

    String getMessage();

    /** An org.eclipse.jface.dialogs.IMessageProvider constant: an ERROR blocks OK. */
    int getMessageType();
}
