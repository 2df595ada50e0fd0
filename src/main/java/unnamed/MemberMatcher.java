/*
 * Compares one aspect of a reflected Java member against an expected value. The aspect is chosen
 * by the integer kind fixed at construction: return type, parameter types, parameter annotations,
 * member annotations, declared exception types or field type. matches casts the target to Method,
 * Executable, Member or Field depending on kind, so callers must pair each kind with a member of
 * the matching sort. Expected type entries are resolved through CollectionMatch.resolveType with
 * the shared spec, and an entry that resolves to the AnyType placeholder accepts any actual type.
 * Kinds 3, 7, 14 and 16 return the negation of kinds 2, 1, 13 and 15.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class MemberMatcher implements Matcher {
    /**
     * Passed as context to every resolveType, matchEach and set-match call, so all expected
     * entries are resolved against the same spec.
     */
    public final MemberSpec spec;
    /**
     * Selects the branch in matches: 0 return type, 1 and 7 parameter types, 2 and 3 parameter
     * annotations, 4 to 6 and 8 to 12 delegated set checks, 13 and 14 exception types, 15 and 16
     * member annotations, anything else field type.
     */
    public final int kind;

    public MemberMatcher(MemberSpec spec, int kind) {
        this.kind = kind;
        this.spec = spec;
    }

    @Override
    public final Object matches(Object value, Object target) {
        // kind selects which aspect of the target member is compared; some kinds are the negation of another
        return switch (this.kind) {
            // Uses exact class equality, with no subtype compatibility, so a method returning
            // String does not match an expected Object.
            case 0 -> ((Method) target).getReturnType()
                    .equals(CollectionMatch.resolveType(value, this.spec, "Method: returnType"));

            case 1 -> {
                List<?> expectedTypes = (List<?>) value;
                List<Class<?>> parameterTypes = TypeArrays.asList(((Executable) target).getParameterTypes());

                // The arity check comes first so the positional get in the loop stays in bounds;
                // expected entry i is paired with parameter i.
                if (expectedTypes.size() != parameterTypes.size()) {
                    yield false;
                }

                int i = 0;

                for (Object expected : expectedTypes) {

                    Class<?> actual = parameterTypes.get(i++);
                    Class<?> resolved = CollectionMatch.resolveType(expected, this.spec, null);

                    // The placeholder is looked up on every iteration, falling back to
                    // AnyType.class when unwrap gives null. For expected [AnyType, int] against
                    // (String, int), the first pair is skipped, the second is equal, and the
                    // result is true.
                    Class<?> any = Types.unwrap(ClassResolver.resolve(AnyType.class));
                    if (any == null) {
                        any = AnyType.class;
                    }

                    if (!Objects.equals(resolved, any) && !actual.equals(resolved)) {
                        yield false;
                    }
                }

                yield true;
            }
            case 2, 3 -> {
                // The value must hold one collection of annotation specs per parameter, in
                // parameter order.
                List<Collection<AnnotationSpec>> expectedAnnotations = (List<Collection<AnnotationSpec>>) value;
                Annotation[][] parameterAnnotations = ((Executable) target).getParameterAnnotations();
                List<List<Class<? extends Annotation>>> heldAnnotations = new ArrayList<>(parameterAnnotations.length);

                for (Annotation[] annotations : parameterAnnotations) {
                    List<Class<? extends Annotation>> keys = new ArrayList<>(annotations.length);

                    for (Annotation annotation : annotations) {
                        // Each annotation is reduced to the class from annotationKey(...).value(),
                        // so only annotation types are compared, never attribute values.
                        keys.add(Types.annotationKey(annotation).value());
                    }

                    heldAnnotations.add(keys);
                }

                // A parameter-count mismatch gives false for kind 2 and true for kind 3, which
                // keeps kind 3 the exact negation of kind 2.
                if (expectedAnnotations.size() != heldAnnotations.size()) {
                    yield this.kind == 3;
                }

                int i = 0;
                boolean result = true;

                for (Collection<AnnotationSpec> expected : expectedAnnotations) {
                    // Stops at the first parameter whose expected specs fail against its held
                    // annotation types.
                    if (!CollectionMatch.matchEach(expected, heldAnnotations.get(i++), this.spec)) {
                        result = false;
                        break;
                    }
                }

                yield this.kind == 3 ? !result : result;
            }
            case 4, 5, 6 -> {
                Set<AnnotationSpec> expected = (Set) value;
                Executable executable = (Executable) target;

                yield switch (this.kind) {
                    // The set semantics for kinds 4 to 6 live entirely in CollectionMatch; this
                    // branch only casts the value and target.
                    case 4 -> CollectionMatch.matchExactSet(this.spec, expected, executable);
                    case 5 -> CollectionMatch.matchIncludedSet(this.spec, expected, executable);
                    default -> CollectionMatch.matchExcludedSet(this.spec, expected, executable);
                };
            }
            case 7 -> {
                boolean result = true;
                List<?> expectedTypes = (List<?>) value;
                List<Class<?>> parameterTypes = TypeArrays.asList(((Executable) target).getParameterTypes());

                // This is case 1 with the result inverted: differing arity counts as a match here.
                if (expectedTypes.size() != parameterTypes.size()) {
                    yield true;
                }

                int i = 0;

                for (Object expected : expectedTypes) {

                    Class<?> actual = parameterTypes.get(i++);
                    Class<?> resolved = CollectionMatch.resolveType(expected, this.spec, null);

                    Class<?> any = Types.unwrap(ClassResolver.resolve(AnyType.class));
                    if (any == null) {
                        any = AnyType.class;
                    }

                    if (!Objects.equals(resolved, any) && !actual.equals(resolved)) {
                        result = false;
                        break;
                    } else {
                        // result ends true only if every pair passes. An empty expected list
                        // against a no-argument executable leaves it true, so the branch yields
                        // false.
                        result = true;
                    }
                }

                yield !result;
            }
            case 8, 9, 10, 11, 12 -> {
                Set<AnnotationSpec> expected = (Set) value;
                Executable executable = (Executable) target;

                yield switch (this.kind) {
                    // Kinds 8 to 12 are likewise decided wholly by the CollectionMatch method each
                    // one selects.
                    case 8 -> CollectionMatch.matchRequiredSet(this.spec, expected, executable);
                    case 9 -> CollectionMatch.matchForbiddenSet(this.spec, expected, executable);
                    case 10 -> CollectionMatch.matchAnySet(this.spec, expected, executable);
                    case 11 -> CollectionMatch.matchNoneOfSet(this.spec, expected, executable);
                    default -> CollectionMatch.matchSetOrdered(this.spec, expected, executable);
                };
            }
            case 13 -> {
                // Expected types are paired with declared exception types by position in the set's
                // iteration order. The set must therefore iterate in throws-clause order, or equal
                // contents can still fail.
                Set<?> expectedTypes = (Set<?>) value;
                List<Class<?>> exceptionTypes = TypeArrays.asList(((Executable) target).getExceptionTypes());

                if (expectedTypes.size() != exceptionTypes.size()) {
                    yield false;
                }

                int i = 0;

                for (Object expected : expectedTypes) {

                    Class<?> actual = exceptionTypes.get(i++);
                    Class<?> resolved = CollectionMatch.resolveType(expected, this.spec, null);

                    Class<?> any = Types.unwrap(ClassResolver.resolve(AnyType.class));
                    if (any == null) {
                        any = AnyType.class;
                    }

                    if (!Objects.equals(resolved, any) && !actual.equals(resolved)) {
                        yield false;
                    }
                }

                yield true;
            }
            case 14 -> {
                Set<?> expectedTypes = (Set<?>) value;
                List<Class<?>> exceptionTypes = TypeArrays.asList(((Executable) target).getExceptionTypes());

                if (expectedTypes.size() != exceptionTypes.size()) {
                    // Inverse of case 13: a differing number of exception types counts as a match.
                    yield true;
                }

                int i = 0;
                boolean result = true;

                for (Object expected : expectedTypes) {

                    Class<?> actual = exceptionTypes.get(i++);
                    Class<?> resolved = CollectionMatch.resolveType(expected, this.spec, null);

                    Class<?> any = Types.unwrap(ClassResolver.resolve(AnyType.class));
                    if (any == null) {
                        any = AnyType.class;
                    }

                    if (!Objects.equals(resolved, any) && !actual.equals(resolved)) {
                        result = false;
                        break;
                    } else {
                        result = true;
                    }
                }

                yield !result;
            }
            case 15 -> {
                Set<AnnotationSpec> expected = (Set) value;
                // Annotations come through CollectionMatch.annotationsOf on a plain Member, so
                // this branch also serves fields, not just executables.
                Annotation[] held = CollectionMatch.annotationsOf((Member) target);

                List<Class<? extends Annotation>> heldAnnotations = new ArrayList<>(held.length);
                for (Annotation annotation : held) {
                    heldAnnotations.add(Types.annotationKey(annotation).value());
                }

                // Whether every spec must be present, and how extra held types are treated, is
                // decided by matchEach; no size check happens here.
                yield CollectionMatch.matchEach(expected, heldAnnotations, this.spec);
            }
            case 16 -> {
                Set<AnnotationSpec> expected = (Set) value;
                Annotation[] held = CollectionMatch.annotationsOf((Member) target);

                List<Class<? extends Annotation>> heldAnnotations = new ArrayList<>(held.length);
                for (Annotation annotation : held) {
                    heldAnnotations.add(Types.annotationKey(annotation).value());
                }

                // Exact negation of kind 15 over the same held annotation types.
                yield !CollectionMatch.matchEach(expected, heldAnnotations, this.spec);
            }
            // Fallback for any kind not listed above. The target must be a Field, and its declared
            // type is compared by exact equality.
            default -> ((Field) target).getType()
                    .equals(CollectionMatch.resolveType(value, this.spec, "Field: type"));
        };
    }
}
