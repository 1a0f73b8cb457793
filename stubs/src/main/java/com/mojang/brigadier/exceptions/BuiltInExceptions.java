// Stand-in for Brigadier (not served by any registry here): written from the mod's calls.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;
import java.util.function.Function;

// Range types take new Object[] {found, limit}; the other dynamic types take the offending text.
public class BuiltInExceptions {
    private static SimpleCommandExceptionType simple(String text) {
        return new SimpleCommandExceptionType(new LiteralMessage(text));
    }

    private static DynamicCommandExceptionType dynamic(Function<Object, String> text) {
        return new DynamicCommandExceptionType(arg -> new LiteralMessage(text.apply(arg)));
    }

    /**
     * Brigadier builds these range errors as two-argument exception types; here both values travel
     * in one array, so any other argument throws ClassCastException when the exception is created.
     */
    private static DynamicCommandExceptionType range(String what, String relation) {
        return dynamic(arg -> what + " must not be " + relation + " " + ((Object[]) arg)[1] + ", found " + ((Object[]) arg)[0]);
    }

    /**
     * Double and float range types, literalIncorrect and dispatcherParseException, all in
     * Brigadier's set, have no counterpart here.
     */
    private final DynamicCommandExceptionType integerTooLow = range("Integer", "less than");
    private final DynamicCommandExceptionType integerTooHigh = range("Integer", "more than");
    private final DynamicCommandExceptionType longTooLow = range("Long", "less than");
    private final DynamicCommandExceptionType longTooHigh = range("Long", "more than");
    private final SimpleCommandExceptionType expectedStartOfQuote = simple("Expected quote to start a string");
    private final SimpleCommandExceptionType expectedEndOfQuote = simple("Unclosed quoted string");
    private final DynamicCommandExceptionType invalidEscape = dynamic(c -> "Invalid escape sequence '\\" + c + "' in quoted string");
    private final DynamicCommandExceptionType invalidBool = dynamic(v -> "Invalid bool, expected true or false but found '" + v + "'");
    private final DynamicCommandExceptionType invalidInt = dynamic(v -> "Invalid integer '" + v + "'");
    private final DynamicCommandExceptionType invalidLong = dynamic(v -> "Invalid long '" + v + "'");
    private final DynamicCommandExceptionType invalidDouble = dynamic(v -> "Invalid double '" + v + "'");
    private final DynamicCommandExceptionType invalidFloat = dynamic(v -> "Invalid float '" + v + "'");
    private final SimpleCommandExceptionType expectedInt = simple("Expected integer");
    private final SimpleCommandExceptionType expectedLong = simple("Expected long");
    private final SimpleCommandExceptionType expectedDouble = simple("Expected double");
    private final SimpleCommandExceptionType expectedFloat = simple("Expected float");
    private final SimpleCommandExceptionType expectedBool = simple("Expected bool");
    private final DynamicCommandExceptionType expectedSymbol = dynamic(s -> "Expected '" + s + "'");
    private final SimpleCommandExceptionType unknownCommand = simple("Unknown command");
    private final SimpleCommandExceptionType unknownArgument = simple("Incorrect argument for command");
    private final SimpleCommandExceptionType incompleteCommand = simple("Incomplete command");
    private final SimpleCommandExceptionType expectedSeparator = simple("Expected whitespace to end one argument, but found trailing data");

    /**
     * Brigadier's class implements a BuiltInExceptionProvider interface with these accessors; this
     * stub implements none.
     */
    public DynamicCommandExceptionType integerTooLow() { return integerTooLow; }
    public DynamicCommandExceptionType integerTooHigh() { return integerTooHigh; }
    public DynamicCommandExceptionType longTooLow() { return longTooLow; }
    public DynamicCommandExceptionType longTooHigh() { return longTooHigh; }
    public SimpleCommandExceptionType readerExpectedStartOfQuote() { return expectedStartOfQuote; }
    public SimpleCommandExceptionType readerExpectedEndOfQuote() { return expectedEndOfQuote; }
    public DynamicCommandExceptionType readerInvalidEscape() { return invalidEscape; }
    public DynamicCommandExceptionType readerInvalidBool() { return invalidBool; }
    public DynamicCommandExceptionType readerInvalidInt() { return invalidInt; }
    public DynamicCommandExceptionType readerInvalidLong() { return invalidLong; }
    public DynamicCommandExceptionType readerInvalidDouble() { return invalidDouble; }
    public DynamicCommandExceptionType readerInvalidFloat() { return invalidFloat; }
    public SimpleCommandExceptionType readerExpectedInt() { return expectedInt; }
    public SimpleCommandExceptionType readerExpectedLong() { return expectedLong; }
    public SimpleCommandExceptionType readerExpectedDouble() { return expectedDouble; }
    public SimpleCommandExceptionType readerExpectedFloat() { return expectedFloat; }
    public SimpleCommandExceptionType readerExpectedBool() { return expectedBool; }
    public DynamicCommandExceptionType readerExpectedSymbol() { return expectedSymbol; }
    public SimpleCommandExceptionType dispatcherUnknownCommand() { return unknownCommand; }
    public SimpleCommandExceptionType dispatcherUnknownArgument() { return unknownArgument; }
    public SimpleCommandExceptionType dispatcherIncompleteCommand() { return incompleteCommand; }
    public SimpleCommandExceptionType dispatcherExpectedArgumentSeparator() { return expectedSeparator; }
}
