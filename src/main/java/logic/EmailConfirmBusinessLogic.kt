// Other name of the auth screens' reducer, as the email-confirm effects name it.
package logic

typealias EmailConfirmBusinessLogic = app.flow.AuthReducer
