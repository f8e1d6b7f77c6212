// Stand-in for an obfuscated AndroidX lifecycle class (an AAR that no registry here serves); the
// login-enter logic takes one as its second dependency.
package androidx.lifecycle

class x0_2
