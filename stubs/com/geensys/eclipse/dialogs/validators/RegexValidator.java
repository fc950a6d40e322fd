// Stand-in for the dialogs library's validators (outside code that no registry serves).
package com.geensys.eclipse.dialogs.validators;

/** Valid when the whole value matches the pattern. */
public class RegexValidator implements IValueValidator<String> {
    private final String regex;
    private final String message;
    private final int type;

    public RegexValidator(String regex, String message, int type) {
        this.regex = regex;
        this.message = message;
        this.type = type;
    }

    @Override
    public boolean isValid(String value) {
        return value.matches(regex);
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int getMessageType() {
        return type;
    }
}
