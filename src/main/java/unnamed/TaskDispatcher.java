/*
 * Runs one of twenty behaviours, picked by an integer type code, against an untyped payload whose
 * runtime class must match what that branch casts to. Most branches read widgets from a view
 * binding (text fields, checkboxes, switches, sliders, a radio group) and write their current
 * values into singleton config items, then return VoidResult.INSTANCE. The other branches do
 * different work: they describe a notification channel (5), wrap a context in a NotificationPoster
 * (6), assemble a platform Notification through Notification.Builder (7), or start an activity
 * chosen by the suffix of typed text (8). They can also run a deferred call or callback (13, 19)
 * or flatten tab contents into entries (14). Nothing is kept between calls except the two final
 * fields.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Iterator;

import me.hd.wauxv.R;
import me.hd.wauxv.hook.factory.MagicFactory;

/**
 * Each instance is fixed to one branch at construction; invoke can be called repeatedly and
 * re-reads the widgets or request each time.
 */
public final class TaskDispatcher implements Task {
    /**
     * Values 0 to 19 have their own case; any other value falls through to the default case, which
     * treats the payload as a SliderBinding.
     */
    public final int type;
    /**
     * Cast to a different type in each branch; a mismatched payload fails with ClassCastException
     * at that cast, and a null payload fails with NullPointerException at the first field or
     * method access.
     */
    public final Object payload;

    /**
     * Stores both values without checking them, so a wrong type or payload pairing only shows up
     * when invoke runs.
     */
    public TaskDispatcher(int type,
                          Object payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Returns VoidResult.INSTANCE for the widget-saving branches, and branch-specific objects
     * elsewhere: a ChannelBuilder, a NotificationPoster, a built Notification, a list of tab
     * entries, or whatever DeferredCalls.run returns.
     */
    @Override
    public final Object invoke() {
        // Shared by cases 5 and 7, where it is the candidate channel description and the shortcut
        // id; each of those cases may replace it with null.
        String defaultText = "";
        // Fallback for the third number in case 3 only; the first two numbers fall back to 64
        // instead.
        int defaultCount = 10;
        VoidResult done = VoidResult.INSTANCE;
        switch (this.type) {
            case 0: {
                // The four fields are copied in order into four separate string settings; an empty
                // field is stored as whatever InputTexts.textOf returns for it, with no filtering
                // here.
                QuadInputBinding binding = (QuadInputBinding) this.payload;
                QuadFirstText.INSTANCE.putString(InputTexts.textOf(binding.firstInput));
                QuadSecondText.INSTANCE.putString(InputTexts.textOf(binding.secondInput));
                QuadThirdText.INSTANCE.putString(InputTexts.textOf(binding.thirdInput));
                QuadFourthText.INSTANCE.putString(InputTexts.textOf(binding.fourthInput));
                return done;
            }
            case 1: {
                // Some of the inputs are cast to TextInputEditText before reading, so the binding
                // must hold that widget type in the third, fourth, seventh and eighth slots.
                OctetInputBinding binding = (OctetInputBinding) this.payload;
                OctetFirstText.INSTANCE.putString(InputTexts.textOf(binding.firstInput));
                OctetSecondText.INSTANCE.putString(InputTexts.textOf(binding.secondInput));
                OctetThirdText.INSTANCE.putString(InputTexts.textOf((TextInputEditText) binding.thirdInput));
                OctetFourthText.INSTANCE.putString(InputTexts.textOf((TextInputEditText) binding.fourthInput));
                OctetFifthText.INSTANCE.putString(InputTexts.textOf(binding.fifthInput));
                OctetSixthText.INSTANCE.putString(InputTexts.textOf(binding.sixthInput));
                OctetSeventhText.INSTANCE.putString(InputTexts.textOf((TextInputEditText) binding.seventhInput));
                OctetEighthText.INSTANCE.putString(InputTexts.textOf((TextInputEditText) binding.eighthInput));
                return done;
            }
            case 2: {
                // Case 2 reads the same binding type as cases 10, 12 and 16, but each of those
                // cases writes to its own pair of settings.
                PairInputBinding binding = (PairInputBinding) this.payload;
                PairFirstText.INSTANCE.putString(InputTexts.textOf(binding.firstInput));
                PairSecondText.INSTANCE.putString(InputTexts.textOf(binding.secondInput));
                return done;
            }
            case 3: {
                MixedInputBinding binding = (MixedInputBinding) this.payload;
                MixedFirstText.INSTANCE.putString(InputTexts.textOf(binding.firstInput));
                MixedSecondText.INSTANCE.putString(InputTexts.textOf(binding.secondInput));
                MixedThirdText.INSTANCE.putString(InputTexts.textOf(binding.thirdInput));
                MixedFourthText.INSTANCE.putString(InputTexts.textOf(binding.fourthInput));
                MixedFifthText.INSTANCE.putString(InputTexts.textOf(binding.fifthInput));
                MixedSixthText.INSTANCE.putString(InputTexts.textOf(binding.sixthInput));
                // A field that does not parse as an integer is replaced by the fallback rather
                // than rejected: "abc" stores 64, while "128" stores 128.
                ConfigItem firstNumberSetting = MixedFirstNumber.INSTANCE;
                Integer firstNumber = NumberParsing.toIntOrNull(InputTexts.textOf(binding.firstNumberInput));
                firstNumberSetting.putInt(firstNumber
                        != null ? firstNumber.intValue() : 64);
                ConfigItem secondNumberSetting = MixedSecondNumber.INSTANCE;
                Integer secondNumber = NumberParsing.toIntOrNull(InputTexts.textOf(binding.secondNumberInput));
                secondNumberSetting.putInt(secondNumber
                        != null ? secondNumber.intValue() : 64);
                ConfigItem thirdNumberSetting = MixedThirdNumber.INSTANCE;
                Integer thirdNumber = NumberParsing.toIntOrNull(InputTexts.textOf(binding.thirdNumberInput));
                // Same parse-or-fallback rule, but the fallback is defaultCount, so an unparsable
                // third number stores 10.
                thirdNumberSetting.putInt(thirdNumber
                        != null ? thirdNumber.intValue() : defaultCount);
                // The checkbox states are saved as they are at the moment invoke runs, alongside
                // the text and number values.
                MixedFirstFlag.INSTANCE.putBoolean(binding.firstCheckBox.isChecked());
                MixedSecondFlag.INSTANCE.putBoolean(binding.secondCheckBox.isChecked());
                return done;
            }
            case 4: {
                // Case 4 takes the same QuadInputBinding as case 0 but writes to a second,
                // independent set of four settings.
                QuadInputBinding binding = (QuadInputBinding) this.payload;
                SecondQuadFirstText.INSTANCE.putString(InputTexts.textOf(binding.firstInput));
                SecondQuadSecondText.INSTANCE.putString(InputTexts.textOf(binding.secondInput));
                SecondQuadThirdText.INSTANCE.putString(InputTexts.textOf(binding.thirdInput));
                SecondQuadFourthText.INSTANCE.putString(InputTexts.textOf(binding.fourthInput));
                return done;
            }
            case 5: {
                // The payload is a ValueHolder whose value is the ChannelSpec; the channel id is
                // passed to ChannelBuilder unchanged.
                ChannelSpec spec = (ChannelSpec) ((ValueHolder) this.payload).value;
                String channelId = spec.channelId;
                // This is the default importance. The switch below maps the index from
                // Importance.fromLevel(3): index 0 gives 1, index 1 gives 2, index 2 keeps 3,
                // index 3 gives 4, and any other index throws UnmatchedBranchException.
                int importance = 3;
                int importanceIndex = Importance.fromLevel(3);
                if (importanceIndex != 0) {
                    if (importanceIndex != 1) {
                        if (importanceIndex != 2) {
                            if (importanceIndex != 3) {
                                throw new UnmatchedBranchException();
                            }
                            importance = 4;
                        }
                    } else {
                        importance = 2;
                    }
                } else {
                    importance = 1;
                }
                // The builder starts with only id and importance; name and description are filled
                // in below only when they survive the emptiness checks.
                ChannelBuilder channelBuilder = new ChannelBuilder(channelId,
                        importance);
                String label = spec.label;
                // An empty label is turned into null, so the builder keeps its own default name
                // instead of getting an empty one.
                if (TextChecks.isEmpty(label)) {
                    label = null;
                }
                if (label != null) {
                    channelBuilder.name = label;
                }
                // The description comes from defaultText, and it is only assigned when that text
                // is not cleared to null here.
                if (TextChecks.isEmpty("")) {
                    defaultText = null;
                }
                if (defaultText != null) {
                    channelBuilder.description = defaultText;
                }
                return channelBuilder;
            }
            case 6: {
                // The payload must be a NotificationPosterSource whose requestHolder value is a
                // NotificationRequest; only that request's context is passed to the poster.
                Context context = (Context) ((NotificationRequest) ((NotificationPosterSource) this.payload).requestHolder.value).context;
                return new NotificationPoster(context);
            }
            case 7: {
                // Builds the notification for the requested channel.
                NotificationRequest request = (NotificationRequest) ((ValueHolder) this.payload).value;
                // The request's channel holder must wrap a ChannelSpec; its id is both the
                // builder's channel and the trigger for clearing alert settings further down.
                Context context = (Context) request.context;
                String channelId = ((ChannelSpec) ((ValueHolder) request.channelHolder).value).channelId;
                // These three lists are filled nowhere in this branch, so each check below that
                // throws on a first element finds an empty iterator.
                ArrayList actions = new ArrayList<>();
                ArrayList people = new ArrayList<>();
                ArrayList carActions = new ArrayList<>();
                // This bare Notification only holds starting values (when, icon, flags, defaults,
                // sound); they are copied into the builder in one chain further down.
                Notification notification = new Notification();
                notification.when = System.currentTimeMillis();
                // The starting value survives only below API 26 when the importance index is 1.
                // Index 0 gives -2, index 2 gives 0, index 3 gives 1, and API 26 and later always
                // use 0.
                int priority = -1;
                notification.audioStreamType = -1;
                ArrayList personNames = new ArrayList<>();
                String titleText = (String) request.title;
                // Empty titles become null, so the builder gets no title at all rather than an
                // empty one; non-empty titles go through NotificationTexts.limitLength.
                if (TextChecks.isEmpty(titleText)) {
                    titleText = null;
                }
                CharSequence contentTitle = titleText != null
                        ? NotificationTexts.limitLength(titleText)
                        : null;
                String bodyText = (String) request.text;
                // The body text follows the same rule as the title: empty becomes null, anything
                // else is length-limited.
                if (TextChecks.isEmpty(bodyText)) {
                    bodyText = null;
                }
                CharSequence contentText = bodyText != null
                        ? NotificationTexts.limitLength(bodyText)
                        : null;
                String infoText;
                // Info, sub text, settings text, group, category, ticker and sort key each use the
                // same pattern: the text is kept only when TextChecks reports it non-empty,
                // otherwise null, and null reaches the builder as not set.
                if (!TextChecks.isEmpty("")) {
                    infoText = "";
                } else {
                    infoText = null;
                }
                CharSequence contentInfo = infoText != null
                        ? NotificationTexts.limitLength(infoText)
                        : null;
                String subText;
                if (!TextChecks.isEmpty("")) {
                    subText = "";
                } else {
                    subText = null;
                }
                CharSequence contentSubText = subText != null
                        ? NotificationTexts.limitLength(subText)
                        : null;
                String settingsText;
                if (!TextChecks.isEmpty("")) {
                    settingsText = "";
                } else {
                    settingsText = null;
                }
                CharSequence settingsLabel = settingsText != null
                        ? NotificationTexts.limitLength(settingsText)
                        : null;
                String groupText;
                if (!TextChecks.isEmpty("")) {
                    groupText = "";
                } else {
                    groupText = null;
                }
                String group = groupText != null ? groupText : null;
                int initialSdkLevel = SdkLevel.CURRENT;
                String categoryText;
                if (!TextChecks.isEmpty("")) {
                    categoryText = "";
                } else {
                    categoryText = null;
                }
                String category = categoryText != null ? categoryText : null;
                String tickerText;
                if (!TextChecks.isEmpty("")) {
                    tickerText = "";
                } else {
                    tickerText = null;
                }
                // Unlike the other optional texts, the ticker goes onto the holder notification
                // and reaches the builder through setTicker in the copy chain.
                if (tickerText != null) {
                    notification.tickerText = NotificationTexts.limitLength(tickerText);
                }
                String sortKey;
                if (!TextChecks.isEmpty("")) {
                    sortKey = "";
                } else {
                    sortKey = null;
                }
                if (sortKey == null) {
                    sortKey = null;
                }
                if (TextChecks.isEmpty("")) {
                    defaultText = null;
                }
                if (defaultText == null) {
                    defaultText = null;
                }
                // request.styles must be an ArrayList holding only null elements; the first
                // non-null style throws ClassCastException before anything is built.
                for (Object style : (ArrayList) request.styles) {
                    if (style != null) {
                        throw new ClassCastException();
                    }
                }
                int sdkLevel = SdkLevel.CURRENT;
                // The small icon is always this drawable; its icon level stays at the Notification
                // default when copied below.
                notification.icon = R.drawable.ic_better_android_simple_notification;
                // Before API 26 there are no channels, so alerting is set on the notification
                // itself: defaults -1 enables every default, flag bit 1 is FLAG_SHOW_LIGHTS, and
                // priority is derived from the importance index.
                if (sdkLevel < 26) {
                    notification.defaults = -1;
                    notification.flags |= 1;
                    int levelIndex = Importance.fromLevel(3);
                    if (levelIndex == 0) {
                        priority = -2;
                    } else if (levelIndex != 1) {
                        if (levelIndex != 2) {
                            if (levelIndex != 3) {
                                throw new UnmatchedBranchException();
                            }
                            priority = 1;
                        } else {
                            priority = 0;
                        }
                    }
                } else {
                    priority = 0;
                }
                Bundle bundle = new Bundle();
                int buildSdk = Build.VERSION.SDK_INT;
                Notification.Builder builder = new Notification.Builder(context, channelId);
                // Flag bits are tested with Notification constants: 2 is ongoing, 8 is
                // only-alert-once, 0x10 is auto-cancel and 0x80 is high priority. With flags equal
                // to 1, (1 & 2) is 0, so every one of those four is off.
                builder.setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel)
                        .setContent(notification.contentView).setTicker(notification.tickerText, null)
                        .setVibrate(notification.vibrate)
                        .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                        .setOngoing((notification.flags & 2) != 0).setOnlyAlertOnce((notification.flags & 8) != 0)
                        .setAutoCancel((notification.flags & 0x10) != 0).setDefaults(notification.defaults)
                        .setContentTitle(contentTitle).setContentText(contentText).setContentInfo(contentInfo)
                        .setContentIntent(null).setDeleteIntent(notification.deleteIntent)
                        .setFullScreenIntent(null, (notification.flags & 0x80) != 0).setNumber(0)
                        .setProgress(0, 0, false);
                builder.setLargeIcon((Icon) null);
                // Priority is applied here, after the copy chain, because it depends on the SDK
                // branch above.
                builder.setSubText(contentSubText).setUsesChronometer(false).setPriority(priority);
                Iterator actionIterator = actions.iterator();
                if (actionIterator.hasNext()) {
                    throw CastErrors.unexpectedElement(actionIterator);
                }
                builder.setShowWhen(true);
                builder.setLocalOnly(false);
                builder.setGroup(group);
                builder.setSortKey(sortKey);
                builder.setGroupSummary(false);
                builder.setCategory(category);
                builder.setColor(0);
                builder.setVisibility(0);
                builder.setPublicVersion(null);
                builder.setSound(notification.sound, notification.audioAttributes);
                // Below API 28 the people entries and the plain names are combined into a
                // CompactSet sized to their total count, then turned back into the name list; with
                // both lists empty here, the count is 0.
                if (buildSdk < 28) {
                    int peopleCount = people.size();
                    ArrayList resolvedPeople = new ArrayList<>(peopleCount);
                    Iterator peopleIterator = people.iterator();
                    if (peopleIterator.hasNext()) {
                        throw CastErrors.unexpectedElement(peopleIterator);
                    }
                    int resolvedCount = resolvedPeople.size();
                    int totalCount = personNames.size() + resolvedCount;
                    CompactSet merged = new CompactSet(totalCount);
                    merged.addAll(resolvedPeople);
                    merged.addAll(personNames);
                    personNames = new ArrayList<>(merged);
                }
                // Each remaining name is added in list order through addPerson.
                if (!personNames.isEmpty()) {
                    Iterator nameIterator = personNames.iterator();
                    while (nameIterator.hasNext()) {
                        builder.addPerson((String) nameIterator.next());
                    }
                }
                Bundle extras;
                // Car extension bundles are only built when car actions exist; carActions is empty
                // here, so extras stay null and setExtras receives null.
                if (carActions.size() > 0) {
                    extras = new Bundle();
                    Bundle carExtensions = extras.getBundle("android.car.EXTENSIONS");
                    if (carExtensions == null) {
                        carExtensions = new Bundle();
                    }
                    Bundle carExtensionsCopy = new Bundle(carExtensions);
                    Bundle invisibleActions = new Bundle();
                    if (carActions.size() > 0) {
                        Integer.toString(0);
                        if (carActions.get(0) == null) {
                            new Bundle();
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                    carExtensions.putBundle("invisible_actions", invisibleActions);
                    carExtensionsCopy.putBundle("invisible_actions", invisibleActions);
                    extras.putBundle("android.car.EXTENSIONS", carExtensions);
                    bundle.putBundle("android.car.EXTENSIONS", carExtensionsCopy);
                } else {
                    extras = null;
                }
                int runtimeSdk = Build.VERSION.SDK_INT;
                builder.setExtras(extras);
                builder.setRemoteInputHistory((CharSequence[]) null);
                builder.setBadgeIconType(0);
                // The settings label, shortcut id, timeout and group alert behaviour are set
                // unconditionally, each with its null or zero default when nothing was supplied.
                builder.setSettingsText(settingsLabel);
                builder.setShortcutId(defaultText);
                builder.setTimeoutAfter(0L);
                builder.setGroupAlertBehavior(0);
                // For any non-empty channel id, the sound, defaults, lights and vibration are
                // cleared on the builder, leaving alert behaviour to the channel.
                if (!TextUtils.isEmpty(channelId)) {
                    builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
                }
                if (runtimeSdk >= 28) {
                    Iterator personIterator = people.iterator();
                    if (personIterator.hasNext()) {
                        throw CastErrors.unexpectedElement(personIterator);
                    }
                }
                // The API 29 helpers apply contextual actions and bubble metadata; they run only
                // on devices at that level or above, and the API 36 helper likewise.
                if (runtimeSdk >= 29) {
                    Api29Setup.applyContextualActions(builder);
                    Api29Setup.applyBubbleMetadata(builder);
                }
                if (runtimeSdk >= 36) {
                    Api36Setup.applyDefaults(builder);
                }
                // build() produces the final Notification; nothing is posted here, and the caller
                // receives it as the result of invoke.
                return builder.build();
            }
            case 8: {
                // The text is read once and used twice: for the suffix test and as the intent
                // extra passed to the chosen activity.
                String text = InputTexts.textOf(((SingleInputBinding) this.payload).input);
                String[] table = StringTable.ENTRIES;
                // Both branches build the same kind of intent; they differ only in the target
                // class name and the extra key, all taken from the string table.
                if (text.endsWith(MagicFactory.get(4928845589182940554L, table))) {
                    // Started from the application context rather than an activity, so the intent
                    // needs the new-task flag.
                    Context context = AppContext.get();
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClassName(context, MagicFactory.get(4928209740749604234L, table));
                    intent.putExtra(MagicFactory.get(4928209972677838218L, table), text);
                    context.startActivity(intent);
                } else {
                    Context context = AppContext.get();
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClassName(context, MagicFactory.get(4928210548203455882L, table));
                    intent.putExtra(MagicFactory.get(4928209659145225610L, table), text);
                    context.startActivity(intent);
                }
                return done;
            }
            case 9: {
                ToggleBinding binding = (ToggleBinding) this.payload;
                // The three switch states are saved in a fixed order, each to its own flag
                // setting.
                ToggleFirstFlag.INSTANCE.putBoolean(binding.firstSwitch.isChecked());
                ToggleSecondFlag.INSTANCE.putBoolean(binding.secondSwitch.isChecked());
                ToggleThirdFlag.INSTANCE.putBoolean(binding.thirdSwitch.isChecked());
                return done;
            }
            case 10: {
                PairInputBinding binding = (PairInputBinding) this.payload;
                // Case 10 writes the second field before the first; the two settings are
                // independent, so the order does not change what is stored.
                SecondPairSecondText.INSTANCE.putString(InputTexts.textOf(binding.secondInput));
                SecondPairFirstText.INSTANCE.putString(InputTexts.textOf(binding.firstInput));
                return done;
            }
            case 11: {
                SliderBinding binding = (SliderBinding) this.payload;
                // The slider's float is stored unchanged; the default case below stores it
                // truncated to an int instead.
                SliderFloatValue.INSTANCE.putFloat(binding.slider.getValue());
                return done;
            }
            case 12: {
                PairInputBinding binding = (PairInputBinding) this.payload;
                ThirdPairFirstText.INSTANCE.putString(InputTexts.textOf(binding.firstInput));
                ThirdPairSecondText.INSTANCE.putString(InputTexts.textOf(binding.secondInput));
                return done;
            }
            case 13: {
                DeferredCall call = (DeferredCall) this.payload;
                // The call's own argument is passed back in, and whatever DeferredCalls.run
                // returns becomes the result of invoke.
                return DeferredCalls.run(call,
                        call.argument);
            }
            case 14: {
                Tabs tabs = (Tabs) this.payload;
                String[] table = StringTable.ENTRIES;
                TabStrip strip = tabs.tabStrip;
                // A null strip only triggers a string table lookup whose result is discarded; the
                // strip stays null, so getTabCount then throws NullPointerException.
                if (strip == null) {
                    MagicFactory.get(4928451710617126282L, table);
                    strip = null;
                }
                // The range is half-open: a strip with 3 tabs yields the indices 0, 1 and 2.
                IndexRange range = Ranges.until(0,
                        strip.getTabCount());
                ArrayList entries = new ArrayList<>();
                Iterator iterator = range.iterator();
                // The only way out of this loop is through the range running out, which returns
                // every collected entry across all tabs.
                while (true) {
                    IndexIterator indexIterator = (IndexIterator) iterator;
                    if (!indexIterator.hasMore) {
                        return entries;
                    }
                    int tabIndex = indexIterator.nextInt();
                    // The strip is read again for each tab, and the same null handling applies.
                    TabStrip currentStrip = tabs.tabStrip;
                    if (currentStrip == null) {
                        MagicFactory.get(4928451805106406794L, table);
                        currentStrip = null;
                    }
                    TabHeader header;
                    // Indices come from the range, so they are in bounds unless the tab count
                    // shrinks between reads; an out-of-range index gives a null header, and
                    // reading its text then throws.
                    if (tabIndex >= 0) {
                        if (tabIndex < currentStrip.getTabCount()) {
                            header = (TabHeader) currentStrip.tabs.get(tabIndex);
                        } else {
                            header = null;
                        }
                    } else {
                        currentStrip.getClass();
                        header = null;
                    }
                    CharSequence headerText = header.text;
                    String title;
                    if (headerText != null) {
                        title = headerText.toString();
                    } else {
                        title = null;
                    }
                    // A tab with no header text gets a fallback title from the string table, so
                    // every entry carries a non-null title.
                    if (title == null) {
                        title = MagicFactory.get(4928451762156733834L, table);
                    }
                    Iterable items = tabs.itemsFor(tabIndex);
                    // The capacity uses the item count when CollectionSizes can determine it, and
                    // 10 otherwise; it only affects the list's initial size.
                    int capacity = CollectionSizes.sizeOrDefault(items,
                            10);
                    ArrayList tabEntries = new ArrayList<>(capacity);
                    int position = 0;
                    for (Object element : items) {
                        int nextPosition = position + 1;
                        // Position wraps negative only after Integer.MAX_VALUE items, and
                        // IndexErrors reports that overflow rather than storing a negative
                        // position.
                        if (position < 0) {
                            IndexErrors.throwOverflow();
                            throw null;
                        }
                        TabItem item = (TabItem) element;
                        tabEntries.add(new TabEntry(item,
                                tabIndex, title, position));
                        position = nextPosition;
                    }
                    // Placeholder items are dropped after positions are assigned, so the positions
                    // keep counting them: items A, placeholder, B give A at 0 and B at 2.
                    ArrayList visibleEntries = new ArrayList<>();
                    for (Object entry : tabEntries) {
                        if (!(((TabEntry) entry).item instanceof PlaceholderItem)) {
                            visibleEntries.add(entry);
                        }
                    }
                    // The entries from each tab are appended in tab order after the previous tabs'
                    // entries.
                    CollectionOps.addAll(entries,
                            visibleEntries);
                }
            }
            case 15: {
                TrioViewBinding binding = (TrioViewBinding) this.payload;
                // The binding's generic views are cast here: the first two must be
                // TextInputEditText and the third a MaterialCheckBox.
                TrioFirstText.INSTANCE.putString(InputTexts.textOf((TextInputEditText) binding.firstView));
                TrioSecondText.INSTANCE.putString(InputTexts.textOf((TextInputEditText) binding.secondView));
                TrioFlag.INSTANCE.putBoolean(((MaterialCheckBox) binding.thirdView)
                        .isChecked());
                return done;
            }
            case 16: {
                PairInputBinding binding = (PairInputBinding) this.payload;
                FourthPairFirstText.INSTANCE.putString(InputTexts.textOf(binding.firstInput));
                FourthPairSecondText.INSTANCE.putString(InputTexts.textOf(binding.secondInput));
                return done;
            }
            case 17: {
                TrioViewBinding binding = (TrioViewBinding) this.payload;
                // The radio group sits in secondView. A checked third button stores FIRST and a
                // checked first button stores SECOND; any other id, including -1 when nothing is
                // checked, writes nothing and keeps the previous setting.
                int checkedRadioButtonId = ((RadioGroup) binding.secondView)
                        .getCheckedRadioButtonId();
                if (checkedRadioButtonId
                        == ((MaterialRadioButton) binding.thirdView)
                        .getId()) {
                    TrioModeSetting.INSTANCE.putInt(TrioMode.FIRST.value);
                } else if (checkedRadioButtonId
                        == ((MaterialRadioButton) binding.firstView)
                        .getId()) {
                    TrioModeSetting.INSTANCE.putInt(TrioMode.SECOND.value);
                }
                return done;
            }
            case 18: {
                SingleInputBinding binding = (SingleInputBinding) this.payload;
                ConfigItem setting = SingleLongValue.INSTANCE;
                Long value = NumberParsing.toLongOrNull(InputTexts.textOf(binding.input));
                // An unparsable or empty input stores 88888, while "42" stores 42.
                setting.putLong(value
                        != null ? value.longValue() : 88888L);
                return done;
            }
            case 19: {
                ((Callback) this.payload)
                        .invoke();
                return done;
            }
            default: {
                SliderBinding binding = (SliderBinding) this.payload;
                // The slider value is truncated by the int cast, so 7.9 is stored as 7.
                SliderIntValue.INSTANCE.putInt((int) binding.slider.getValue());
                return done;
            }
        }
    }
}
