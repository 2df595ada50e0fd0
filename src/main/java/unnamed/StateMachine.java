package unnamed;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

import me.hd.wauxv.hook.factory.MagicFactory;

/**
 * Several small lambda bodies merged into one class; {@link #stateId} selects the body run by {@link #invoke()}.
 */
public final class StateMachine implements Invocable {

    public final int stateId;

    public StateMachine(int stateId) {
        this.stateId = stateId;
    }

    @Override
    public final Object invoke() {
        // stateId is final and set only by a constructor, so each instance always runs the same
        // body; invoke() only picks it.
        int id = stateId;
        UnitValue unit = UnitValue.INSTANCE;
        switch (id) {
            case 0:
                {
                    ConfigItem item = TextFeatureOne.item;
                    String[] strings = EncodedStrings.TABLE;
                    item.setText(MagicFactory.get(4928402266953614730L,
                            strings));
                    TextFeatureTwo.item.setText(MagicFactory.get(4928402361442895242L,
                            strings));
                    TextFeatureThree.item.setText(MagicFactory.get(4928402455932175754L,
                            strings));
                    TextFeatureFour.item.setText(MagicFactory.get(4928402412982502794L,
                            strings));
                    TextFeatureFive.item.setText(MagicFactory.get(4928402507471783306L,
                            strings));
                    TextFeatureSix.item.setText(MagicFactory.get(4928401468089697674L,
                            strings));
                    // Two limits are set to 64 and one to 10; these are fixed settings, not
                    // figured from other values.
                    LimitFeatureOne.item.setLimit(64);
                    LimitFeatureTwo.item.setLimit(64);
                    LimitFeatureThree.item.setLimit(10);
                    ToggleFeatureOne.item.setEnabled(true);
                    ToggleFeatureTwo.item.setEnabled(true);
                    return unit;
                }
            case 1:
                // Cases 1 and 2 log at level 3 before launching, so the entry shows up in the log
                // even if the launched work later fails or never runs.
                AppLog.log(null,
                        3,
                        MagicFactory.get(4928845408794314122L,
                        EncodedStrings.TABLE));
                // The launch returns without waiting, so the work of DeferredActions(29) may still
                // be running after invoke() returns unit.
                TaskRunner.launch(TaskContexts.DEFAULT,
                        new DeferredActions(29));
                return unit;
            case 2:
                AppLog.log(null,
                        3,
                        MagicFactory.get(4928845391614444938L,
                        EncodedStrings.TABLE));
                TaskRunner.launch(TaskContexts.DEFAULT,
                        new DeferredActions(28));
                return unit;
            case 3:
                {
                    ConfigItem item = TextFeatureSeven.item;
                    String[] strings = EncodedStrings.TABLE;
                    item.setText(MagicFactory.get(4928361430404564362L,
                            strings));
                    TextFeatureEight.item.setText(MagicFactory.get(4928361387454891402L,
                            strings));
                    TextFeatureNine.item.setText(MagicFactory.get(4928361481944171914L,
                            strings));
                    TextFeatureTen.item.setText(MagicFactory.get(4928361576433452426L,
                            strings));
                    return unit;
                }
            case 4:
                {
                    SingletonFour instance = SingletonFour.INSTANCE;
                    return new SingletonWrapper(instance);
                }
            case 5:
                {
                    Looper mainLooper = Looper.getMainLooper();
                    // The Handler is bound to the main looper, so work posted to it always runs on
                    // the main thread, whichever thread calls invoke().
                    return new Handler(mainLooper);
                }
            case 6:
                {
                    DescriptorKind kind = DescriptorKind.OBJECT;
                    // An empty array yields an empty type-parameter list, matching an object
                    // descriptor that has no type arguments.
                    Descriptor[] typeParameters = new Descriptor[0];
                    // The name checked is the literal "kotlin.Unit", which is never blank, so this
                    // branch cannot throw here; it guards against later edits to that name.
                    if (StringChecks.isBlank("kotlin.Unit")) {
                        throw new IllegalArgumentException("Blank serial names are prohibited");
                    }
                    // kind is fixed to OBJECT just above, so this check never fires either; it
                    // would only matter if kind were changed to CLASS.
                    if (kind.equals(DescriptorKind.CLASS)) {
                        throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                    DescriptorBuilder builder = new DescriptorBuilder("kotlin.Unit");
                    // The element count comes from a builder created just above with nothing added
                    // to it, so size is whatever a new builder starts with.
                    int size = builder.elementNames.size();
                    List list = ArrayConversions.toList(typeParameters);
                    return new DescriptorImpl("kotlin.Unit",
                            kind, size, list, builder);
                }
            case 7:
                {
                    String[] strings = EncodedStrings.TABLE;
                    String title = MagicFactory.get(4928844665764971914L, strings);
                    String message = MagicFactory.get(4928844644290135434L, strings);
                    String actionText = MagicFactory.get(4928844639995168138L, strings);
                    PromptBuilder prompt = new PromptBuilder();
                    // hostState is read but never passed to the prompt, so it has no effect on
                    // what show() displays.
                    HostState hostState = HostStates.CURRENT;
                    // All fields are set before show(), so the prompt opens with its title,
                    // message, action text and action already in place and may be dismissed.
                    prompt.cancelable = true;
                    prompt.title = title;
                    prompt.message = message;
                    prompt.actionText = actionText;
                    prompt.action = new PromptAction();
                    prompt.show();
                    return unit;
                }
            case 8:
                // The initializer is handed over without running; when it runs depends on
                // LazyValues.
                return LazyValues.create(new LazyInitializers(15));
            case 9:
                // On each call this reads the path of the shared external storage root from the
                // platform.
                return Environment.getExternalStorageDirectory().getAbsolutePath();
            case 10:
                {
                    // The result is the storage root value, then a separator, then the current
                    // segment; the cast assumes PATH holds a String and fails otherwise.
                    String value = (String) StorageRoot.PATH.getValue();
                    String separator = MagicFactory.get(4928339839603967370L,
                            EncodedStrings.TABLE);
                    return value + separator
                            + PathSegments.current();
                }
            case 11:
                // This ends the current process at once; the return after it is never reached when
                // the kill goes through, and callers should expect no further work.
                android.os.Process.killProcess(android.os.Process.myPid());
                return unit;
            case 12:
                {
                    ConfigItem item = TextFeatureEleven.item;
                    String[] strings = EncodedStrings.TABLE;
                    item.setText(MagicFactory.get(4928392981234320778L,
                            strings));
                    TextFeatureTwelve.item.setText(MagicFactory.get(4928392951169549706L,
                            strings));
                    return unit;
                }
            case 13:
                {
                    ConfigItem item = TextFeatureThirteen.item;
                    String[] strings = EncodedStrings.TABLE;
                    item.setText(MagicFactory.get(4928904331450647946L,
                            strings));
                    TextFeatureFourteen.item.setText(MagicFactory.get(4928904400170124682L,
                            strings));
                    return unit;
                }
            case 14:
                {
                    Options options = new Options();
                    // Each call returns a new Options with mode set to the default, so callers can
                    // change it without affecting one another.
                    options.mode = Modes.DEFAULT;
                    return options;
                }
            case 15:
                {
                    // level is read but not used when choosing the constructor.
                    int level = RuntimeInfo.LEVEL;
                    ConstructorFilter filter = Reflector.resolve(ClassLookup.load(MagicFactory.get(4928391898902562186L,
                            EncodedStrings.TABLE)))
                            .constructors();
                    // Only constructors taking exactly (int, String) in that order are kept;
                    // copyOf with length 2 leaves the matcher array as is.
                    filter.parameters(Arrays.copyOf(new Object[]{TypeMatchers.of(int.class),
                            TypeMatchers.of(String.class)},
                            2));
                    // The first match is returned; what happens when no constructor matches
                    // depends on ReflectResults.first.
                    return (ConstructorHandle) ReflectResults.first(filter.results());
                }
            case 16:
                TextFeatureFifteen.item.setText(DefaultTexts.TEXT);
                return unit;
            case 17:
                {
                    ConfigItem item = TextFeatureSixteen.item;
                    String[] strings = EncodedStrings.TABLE;
                    item.setText(MagicFactory.get(4928889363489621386L,
                            strings));
                    TextFeatureSeventeen.item.setText(MagicFactory.get(4928889621187659146L,
                            strings));
                    // Unlike case 0, which turns two toggles on, this case turns
                    // ToggleFeatureThree off after setting its texts.
                    ToggleFeatureThree.item.setEnabled(false);
                    return unit;
                }
            case 18:
                {
                    ConfigItem item = TextFeatureEighteen.item;
                    String[] strings = EncodedStrings.TABLE;
                    item.setText(MagicFactory.get(4928878840819746186L,
                            strings));
                    TextFeatureNineteen.item.setText(MagicFactory.get(4928879034093274506L,
                            strings));
                    return unit;
                }
            case 19:
                {
                    SingletonNineteen instance = SingletonNineteen.INSTANCE;
                    return new SingletonWrapper(instance);
                }
            case 20:
                {
                    SingletonTwenty instance = SingletonTwenty.INSTANCE;
                    return new SingletonWrapper(instance);
                }
            case 21:
                {
                    SingletonTwentyOne instance = SingletonTwentyOne.INSTANCE;
                    return new SingletonWrapper(instance);
                }
            case 22:
                {
                    SingletonTwentyTwo instance = SingletonTwentyTwo.INSTANCE;
                    return new SingletonWrapper(instance);
                }
            case 23:
                {
                    SingletonTwentyThree instance = SingletonTwentyThree.INSTANCE;
                    return new SingletonWrapper(instance);
                }
            case 24:
                {
                    SingletonTwentyFour instance = SingletonTwentyFour.INSTANCE;
                    return new SingletonWrapper(instance);
                }
            case 25:
                {
                    SingletonTwentyFive instance = SingletonTwentyFive.INSTANCE;
                    return new SingletonWrapper(instance);
                }
            case 26:
                {
                    SingletonTwentySix instance = SingletonTwentySix.INSTANCE;
                    return new SingletonWrapper(instance);
                }
            case 27:
                {
                    SingletonTwentySeven instance = SingletonTwentySeven.INSTANCE;
                    return new SingletonWrapper(instance);
                }
            case 28:
                {
                    SingletonTwentyEight instance = SingletonTwentyEight.INSTANCE;
                    return new SingletonWrapper(instance);
                }
            // Any stateId outside 0..28, negative ones included, lands here rather than throwing,
            // so an unknown id still returns a wrapper.
            default:
                {
                    SingletonFallback instance = SingletonFallback.INSTANCE;
                    return new SingletonWrapper(instance);
                }
        }
    }

    /**
     * Whatever marker is passed, this constructor fixes stateId at 6, so such instances always
     * build the "kotlin.Unit" descriptor.
     */
    public StateMachine(CtorMarker marker) {
        stateId = 6;
    }
}
