// Other name of the auth screens' reducer, as the accept-terms effects name it.
package logic

typealias AcceptTermsLogic = app.flow.AuthReducer
