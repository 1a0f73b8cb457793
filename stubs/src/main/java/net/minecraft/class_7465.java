// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** How a chat message is laid out: a template naming the {target} (a team), the {sender} and the {content}. */
public record class_7465(String template) {
    private static final Pattern PART = Pattern.compile("\\{(target|sender|content)}");

    public class_2561 method_43832(class_2561 content, class_2556.class_7602 params) {
        class_5250 text = class_2561.method_43473();
        Matcher matcher = PART.matcher(template);
        int last = 0;
        while (matcher.find()) {
            text.method_27693(template.substring(last, matcher.start()));
            class_2561 value = switch (matcher.group(1)) {
                case "target" -> params.comp_921();
                case "sender" -> params.comp_920();
                default -> content;
            };
            if (value != null) text.method_10852(value);
            last = matcher.end();
        }
        return text.method_27693(template.substring(last));
    }
}
